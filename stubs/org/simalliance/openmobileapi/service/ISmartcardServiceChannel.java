// Stand-in for the SIMalliance Open Mobile API service's channel interface (a device's
// secure-element service; this machine has none).
package org.simalliance.openmobileapi.service;

public interface ISmartcardServiceChannel {
}
