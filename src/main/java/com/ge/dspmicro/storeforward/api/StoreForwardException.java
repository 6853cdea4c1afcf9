/*
 * Unchecked exception that forward callbacks may throw on error; as a RuntimeException, callers
 * need not declare or catch it.
 */
package com.ge.dspmicro.storeforward.api;

public class StoreForwardException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public StoreForwardException() {

  }

  public StoreForwardException(String message) {
    super(message);
  }

  public StoreForwardException(String message, Throwable cause) {
    super(message, cause);
  }

  public StoreForwardException(Throwable cause) {
    super(cause);
  }

}
