package com.rensalix.injection;

/**
 * The app's module: the providers of this package take it for the bindings they build.
 */
public abstract class AppModuleBase {
}
