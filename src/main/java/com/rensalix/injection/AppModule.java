/*
 * Final subclass of AppModuleBase that adds no members, so it behaves exactly as its base.
 */
package com.rensalix.injection;

public final class AppModule extends AppModuleBase {
}
