// Stand-in for ksoap2's SoapFault: a SOAP Fault answer, an IOException whose message is the fault string.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
