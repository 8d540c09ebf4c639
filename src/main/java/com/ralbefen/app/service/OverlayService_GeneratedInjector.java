/*
 * Declares the one method a component uses to inject fields into an OverlayService.
 */
package com.ralbefen.app.service;

public interface OverlayService_GeneratedInjector {
  void injectOverlayService(OverlayService service);
}
