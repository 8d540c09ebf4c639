/*
 * Declares one injection method that fills a FloatingLearningApplication instance's dependencies.
 */
package com.ralbefen.app;

public interface FloatingLearningApplication_GeneratedInjector {
  void injectFloatingLearningApplication(FloatingLearningApplication floatingLearningApplication);
}
