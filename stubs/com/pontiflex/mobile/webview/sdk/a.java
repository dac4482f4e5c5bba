/*
 * Stand-in for the Pontiflex ad types.
 */
package com.pontiflex.mobile.webview.sdk;

public enum a {
    RegistrationAdHoc
}
