package com.mirirex.module.adapter.datamodel;

/** One state of the "StateList" list. */
public class StateList {
    String state;

    public String getState() {
        return state;
    }
}
