// Stand-in for ksoap2's SoapSerializationEnvelope: holds the request object and the parsed answer.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public Object bodyOut;
    public Object bodyIn;
    public boolean dotNet;

    /**
     * Ignores version here, unlike ksoap2, where it selects the envelope namespaces.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject answer = (SoapObject) bodyIn;
        return answer == null || answer.getPropertyCount() == 0 ? null : answer.getProperty(0);
    }
}
