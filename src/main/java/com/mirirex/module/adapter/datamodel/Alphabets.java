package com.mirirex.module.adapter.datamodel;

/** One letter of the alphabet bar. */
public class Alphabets {
    String alphabets;

    public Alphabets(String alphabets) {
        this.alphabets = alphabets;
    }

    public String getAlphabets() {
        return alphabets;
    }
}
