package com.ralvitix.gesture.screen.lock.app;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
