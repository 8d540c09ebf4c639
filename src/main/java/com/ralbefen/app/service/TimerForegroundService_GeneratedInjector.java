/*
 * Declares the one method a component uses to inject fields into a TimerForegroundService.
 */
package com.ralbefen.app.service;

public interface TimerForegroundService_GeneratedInjector {
  void injectTimerForegroundService(TimerForegroundService service);
}
