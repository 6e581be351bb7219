/*
 * Declares an empty class with no fields or methods.
 */
package com.fenlarix.et_iov.usedcar.activity;

public class MessageDialogActivity {
}
