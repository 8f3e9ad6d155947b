/*
 * A message type with no fields or methods.
 */
package com.mirirex.module.activity.Chat;

public class ChatMessage {
}
