/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.ralbefen.app;

public final class FloatingLearningApplication_ComponentTreeDeps {}
