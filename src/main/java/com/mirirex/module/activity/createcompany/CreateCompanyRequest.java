/*
 * Declares an empty class with no fields or methods.
 */
package com.mirirex.module.activity.createcompany;

public class CreateCompanyRequest {
}
