/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.fenlarix.et_iov.store;

public class ConfirmSubmitDialog {

}
