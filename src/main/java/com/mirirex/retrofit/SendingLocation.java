package com.mirirex.retrofit;

public class SendingLocation {
}
