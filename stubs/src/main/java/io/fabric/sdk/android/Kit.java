// Stand-in for Fabric's kit type (crash-reporting service, not served): a kit that Fabric takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
