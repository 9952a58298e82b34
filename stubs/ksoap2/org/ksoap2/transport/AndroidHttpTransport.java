// Stand-in for ksoap2's AndroidHttpTransport: POSTs a SOAP 1.1 request and parses the answer into envelope.bodyIn.
package org.ksoap2.transport;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class AndroidHttpTransport {

    private final String url;
    private final int timeout;
    /**
     * Never read in this stub; in ksoap2, true keeps requestDump and responseDump.
     */
    public boolean debug;

    public AndroidHttpTransport(String url) {
        this(url, 20000);
    }

    public AndroidHttpTransport(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        byte[] request = requestXml((SoapObject) envelope.bodyOut).getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("SOAPAction", soapAction);
        connection.setFixedLengthStreamingMode(request.length);
        OutputStream out = connection.getOutputStream();
        out.write(request);
        out.close();

        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            throw new IOException("HTTP " + status);
        }
        Element body;
        try {
            body = parseBody(in);
        } catch (Exception e) {
            throw new IOException("HTTP " + status + ", unreadable SOAP answer", e);
        } finally {
            in.close();
            connection.disconnect();
        }
        Element first = firstChildElement(body);
        if (first != null && "Fault".equals(first.getLocalName())) {
            Element faultstring = childElement(first, "faultstring");
            SoapFault fault = new SoapFault(faultstring == null ? "" : faultstring.getTextContent());
            envelope.bodyIn = fault;
            throw fault;
        }
        if (status >= 400 || first == null) {
            throw new IOException("HTTP " + status);
        }
        SoapObject answer = new SoapObject(first.getNamespaceURI(), first.getLocalName());
        for (Node n = first.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                // Child elements are kept only as text; ksoap2 builds nested SoapObject and
                // SoapPrimitive values instead.
                answer.addProperty(n.getLocalName(), n.getTextContent());
            }
        }
        envelope.bodyIn = answer;
    }

    private static String requestXml(SoapObject request) {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        // Always SOAP 1.1 here, whatever version the envelope was built with, unlike ksoap2.
        xml.append("<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Header/><v:Body>");
        xml.append("<n:").append(request.getName())
                .append(" xmlns:n=\"").append(escape(request.getNamespace())).append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            String name = request.getPropertyName(i);
            // Each property becomes a flat text element via String.valueOf, unlike ksoap2, which
            // serializes nested objects and typed values.
            xml.append('<').append(name).append('>')
                    .append(escape(String.valueOf(request.getProperty(i))))
                    .append("</").append(name).append('>');
        }
        xml.append("</n:").append(request.getName()).append('>');
        xml.append("</v:Body></v:Envelope>");
        return xml.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static Element parseBody(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(in);
        Element body = childElement(document.getDocumentElement(), "Body");
        if (body == null) {
            throw new IOException("no SOAP Body");
        }
        return body;
    }

    private static Element firstChildElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element childElement(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }
}
