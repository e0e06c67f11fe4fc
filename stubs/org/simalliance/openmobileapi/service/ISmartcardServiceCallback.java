// Stand-in for the SIMalliance Open Mobile API service's callback interface (a device's
// secure-element service; this machine has none).
package org.simalliance.openmobileapi.service;

public interface ISmartcardServiceCallback {
}
