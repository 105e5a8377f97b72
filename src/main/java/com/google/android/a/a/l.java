/*
 * Declares three callback methods, each taking one int code.
 */
package com.google.android.a.a;

public interface l {

    void a(int code);

    void b(int code);

    void c(int code);

}
