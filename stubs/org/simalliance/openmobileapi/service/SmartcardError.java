// Stand-in for the SIMalliance Open Mobile API service's error holder (a device's secure-element service; this
// machine has none).
package org.simalliance.openmobileapi.service;

public class SmartcardError {
}
