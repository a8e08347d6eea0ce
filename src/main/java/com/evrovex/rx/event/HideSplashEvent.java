package com.evrovex.rx.event;

/** Posted on the RxBus when the game is ready to be seen and the splash can go. */
public class HideSplashEvent {
}
