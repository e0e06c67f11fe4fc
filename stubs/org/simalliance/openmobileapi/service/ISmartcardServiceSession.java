// Stand-in for the SIMalliance Open Mobile API service's session interface (a device's
// secure-element service; this machine has none, so no session is ever handed out).
package org.simalliance.openmobileapi.service;

public interface ISmartcardServiceSession {
}
