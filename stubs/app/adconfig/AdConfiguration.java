// Stand-in for the Google Mobile Ads request configuration (obfuscated app.adconfig.AdConfiguration).
// Nothing reads its contents.
package app.adconfig;

public final class AdConfiguration {
}
