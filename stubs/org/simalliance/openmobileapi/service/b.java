// Stand-in for the SIMalliance Open Mobile API service's callback interface, under its shrunk name (a device's
// secure-element service; this machine has none).
package org.simalliance.openmobileapi.service;

public interface b {
}
