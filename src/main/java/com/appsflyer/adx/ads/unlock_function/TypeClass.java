package com.appsflyer.adx.ads.unlock_function;

/**
 * Value type of an unlock session, named by the "type" layout attribute of UnlockFunctionView and
 * UnlockFunctionImageView.
 */
public enum TypeClass {
  BOOLEAN, INT, STRING
}
