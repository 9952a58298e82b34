// Stand-in for ksoap2's SoapEnvelope: the SOAP version constant.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;
}
