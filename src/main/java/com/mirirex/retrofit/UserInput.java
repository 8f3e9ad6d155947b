package com.mirirex.retrofit;

public class UserInput {
}
