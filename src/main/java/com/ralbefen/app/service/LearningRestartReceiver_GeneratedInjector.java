/*
 * Declares the hook through which Hilt injects fields into a LearningRestartReceiver.
 */
package com.ralbefen.app.service;

public interface LearningRestartReceiver_GeneratedInjector {
  void injectLearningRestartReceiver(LearningRestartReceiver learningRestartReceiver);
}
