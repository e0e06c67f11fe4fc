// Stand-in for the SIMalliance Open Mobile API service's channel interface, under its shrunk name (a device's
// secure-element service; this machine has none).
package org.simalliance.openmobileapi.service;

public interface c_2 {
}
