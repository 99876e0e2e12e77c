/*
 * Empty module class whose instance LocaleFactory takes in its constructor.
 */
package com.rensalix.ae;

public final class LocaleModule {
}
