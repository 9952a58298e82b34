/*
 * Wraps remote operations of one SOAP service in static methods. Each method builds a request,
 * sends it over HTTP with ksoap2, and returns the reply body as a SoapObject, or null when the
 * call fails. Every request opens with the same two properties: serviceName from systemName, and
 * key from vendorName passed through CommonUtils.md5. The operation's own arguments follow in a
 * fixed order. All methods post to wsdlUrl with a SOAPAction of namespace plus the method name, so
 * these static fields steer every call. Most methods take one of two shapes: ksoap2's dotNet mode
 * with a 30-second timeout, or library defaults, often with a getResponse fault check. Each call
 * builds its own request, transport and envelope, and blocks until the server answers or the
 * transport gives up.
 */
package com.meldeto.kestrel_android.net;

import com.meldeto.kestrel_android.util.CommonUtils;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class WebServiceClient {

    /**
     * Sent as the serviceName property at the head of every request; it is private and nothing in
     * this class reassigns it, so all calls send the same value.
     */
    private static String systemName = "jxglpt";
    /**
     * Feeds only the SOAPAction header (namespace + methodName). The request elements use a
     * separate namespace literal in each method, so editing this field leaves the XML body
     * unchanged.
     */
    private static String namespace = "http://impl.service.core.vendor.example/";
    /**
     * Never sent as is: each method passes it through CommonUtils.md5 and sends the result as the
     * key property. Nothing here reassigns it, so every request carries the same key.
     */
    private static String vendorName = "YOUR_VENDOR_KEY";
    /**
     * Endpoint for every transport the methods create. It is public and non-final, so assigning a
     * new value redirects every call made afterwards.
     */
    public static String wsdlUrl = "http://portal.example/jxglptwebservice/services/CommonService?wsdl";//wsdl地址

    public static String hostUrl = "http://portal.example";

    public static String docBaseUrl = "http://portal.example/doc/";

    /**
     * Every method is static and reads only static fields, so an instance carries no state of its
     * own.
     */
    public WebServiceClient() {
        super();
    }

    /**
     * 登录：身份证号 + 密码（MD5）
     */
    public static SoapObject invokeLogin(String methodName, String[] argNames, String[] argValues) {
        // envelope is declared before the try so the catch block can still read envelope.bodyIn
        // after a failed call.
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject object = null;
        try {
            // The request element takes methodName as its name and uses its own namespace literal,
            // independent of the namespace field that later builds the SOAPAction.
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            // Recomputed on each call from the vendorName field, not from any caller argument, so
            // the key is the same for every login.
            String key = CommonUtils.md5(vendorName);
            // argValues must hold at least two entries: index 0 goes out as sfzhm, and index 1,
            // the plain password, goes out only as its CommonUtils.md5 value. For argValues {"X",
            // "Y"} the request carries sfzhm X and pwd md5("Y").
            String pwd = CommonUtils.md5(argValues[1]);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            request.addProperty("sfzhm", argValues[0]);
            request.addProperty("pwd", pwd);
            // Single-argument constructor: no explicit timeout, so ksoap2's default applies,
            // unlike the methods that pass 30000.
            ht = new AndroidHttpTransport(wsdlUrl);
            // debug makes ksoap2 keep the raw request and response XML on the transport; ht is
            // local, so those dumps can only be inspected while this method runs.
            ht.debug = true;
            // SOAP 1.1 envelope left in ksoap2's default mode (dotNet off), which decides how the
            // request element and its children are namespace-qualified.
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // setOutputSoapObject on the next line stores the same request in bodyOut, so after
            // both lines bodyOut is simply the request.
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            // For a methodName such as "login" the SOAPAction becomes the namespace field followed
            // by "login"; the server routes on this header.
            String soapActionString = namespace + methodName;
            // Blocks until the reply arrives or the transport fails, then parses the reply into
            // envelope.bodyIn; callers must run it off Android's main thread.
            ht.call(soapActionString, envelope);

            // Without a getResponse call, a fault reply leaves a SoapFault in bodyIn. The cast
            // here then throws ClassCastException, and the catch leaves object null.
            object = (SoapObject) envelope.bodyIn;
        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        // null means no SoapObject body was obtained, whether from a transport error, a fault or a
        // timeout, so callers must check before reading properties.
        return object;
    }

    /**
     * 按身份证号和日期查询
     */
    public static SoapObject invokeSfzhmCrDate(String methodName, String sfzhm, String crtime) {
        // object stays null until the call and the cast both succeed, so any exception inside the
        // try ends in a null return.
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // The ID number and date are added as strings, exactly as passed.
            request.addProperty("sfzhm", sfzhm);
            // The crtime parameter goes out under the element name crDate; its date format is not
            // checked before sending.
            request.addProperty("crDate", crtime);
            // The second argument is the timeout in milliseconds: 30000 means a server silent for
            // 30 seconds makes the call throw into the catch.
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            // Declared inside the try, so the catch block cannot see the envelope and only prints
            // the stack trace.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            // dotNet mode changes how ksoap2 namespace-qualifies the request element and its child
            // properties; the methods that leave it off encode the same kind of request the
            // default way.
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            // A fault reply leaves a SoapFault in bodyIn, so this cast throws and the method
            // returns null, the same result as a timeout.
            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 按关键字分页查询（closetime 不发送）
     */
    public static SoapObject invokeQueryPage(String methodName, String queryValue, String closetime, String isPage, Integer pageSize, Integer currentPage) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // queryValue comes first; the paging fields then follow in the order isPage, pageSize,
            // currentPage.
            request.addProperty("queryValue", queryValue);
            request.addProperty("isPage", isPage);
            // pageSize and currentPage are Integers added unchanged, so the server does all
            // paging: pageSize 10 with currentPage 3 goes out as exactly those two numbers, with
            // no offset computed here.
            request.addProperty("pageSize", pageSize);
            request.addProperty("currentPage", currentPage);
            // Same 30-second, dotNet pattern as invokeSfzhmCrDate, so a slow page request ends in
            // null after 30 seconds.
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 按 type 和 kind 查询
     */
    public static SoapObject invokeByTypeAndKind(String methodName, String type, String kind) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // type then kind, both strings sent as passed; the order of addProperty calls is the
            // order of elements in the XML.
            request.addProperty("type", type);
            request.addProperty("kind", kind);
            // Each call builds a fresh transport, so nothing is reused between queries.
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }


    /**
     * 按 id 查询（dotNet 信封，30 秒超时）
     */
    public static SoapObject invokeByIdDotNet(String methodName, Integer id) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // id is an Integer, added with an integer type. invokeById takes an int instead and
            // uses the default envelope, the default timeout and a getResponse fault check.
            request.addProperty("id", id);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            // The SOAPAction differs from invokeById's only through methodName; the request shapes
            // differ as well, in encoding mode and timeout.
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 按时间段和创建人查询
     */
    public static SoapObject invokeTimeRangeByUser(String methodName, String startTime, String endTime, String crUser) {
        // envelope is declared before the try so the catch can read its bodyIn; the transport
        // stays local to the try.
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // startTime, endTime and crUser are strings passed through; the client does not check
            // that startTime comes before endTime.
            request.addProperty("startTime", startTime);
            request.addProperty("endTime", endTime);
            request.addProperty("crUser", crUser);
            // No timeout argument, so a slow server is bounded only by ksoap2's default.
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // Called only as a check: when bodyIn holds a SoapFault, getResponse throws it, so a
            // fault reply reaches the catch before the cast below. Its return value is discarded.
            envelope.getResponse();

            // Reached only when no fault was thrown. bodyIn then holds the whole response element,
            // not just the first property that getResponse returned.
            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }



    /**
     * 更新状态及原因
     */
    public static SoapObject invokeUpdateStatus(String methodName, Integer id, String status, String reason) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // id picks the record, and status and reason are strings; nothing here restricts which
            // status values are sent.
            request.addProperty("id", id);
            request.addProperty("status", status);
            request.addProperty("reason", reason);
            // Uses the 30-second, dotNet shape, so a failed update returns null just like a failed
            // query, and callers cannot tell the two apart from the result.
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 按驾校编号查询
     */
    public static SoapObject invokeByJxbh(String methodName, String jxbh) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // jxbh is the only caller value beyond serviceName and key.
            request.addProperty("jxbh", jxbh);
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            // No getResponse follows, so a fault reply is caught only when the cast below fails;
            // result still ends up null.
            ht.call(soapActionString, envelope);

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 发布任务
     */
    public static SoapObject invokeSubmitTask(String methodName, String user, String title, String content, Integer timeId, Integer num,
                                               String tel, String taskTime, String userName, String km, Integer teachId, String jsAddress) {

        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // Eleven caller values follow serviceName and key in this fixed order. timeId, num and
            // teachId are Integers and the rest are strings. Changing a name or the order here
            // changes the XML the server receives.
            request.addProperty("user", user);
            request.addProperty("title", title);
            request.addProperty("content", content);
            request.addProperty("timeId", timeId);
            request.addProperty("num", num);
            request.addProperty("tel", tel);
            request.addProperty("taskTime",taskTime);
            request.addProperty("userName",userName);
            request.addProperty("km",km);
            request.addProperty("teachId", teachId);
            request.addProperty("jsAddress", jsAddress);

            // Default transport without a timeout, so a large content value is bounded only by
            // ksoap2's default.
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // A fault reply throws here, before result is assigned, so a rejected submission
            // returns null rather than a fault object.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 提交学员与教练的记录
     */
    public static SoapObject invokeSubmitRecord(String methodName, String name, String sfzhm, String coaSfzhm, String crDate, Integer teachId, Integer subject, String jxbh, String remark) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // Carries two ID numbers, sfzhm and coaSfzhm, plus crDate. teachId and subject are
            // Integers and the other six values are strings.
            request.addProperty("name", name);
            request.addProperty("sfzhm", sfzhm);
            request.addProperty("coaSfzhm", coaSfzhm);
            request.addProperty("crDate", crDate);
            request.addProperty("teachId", teachId);
            request.addProperty("subject", subject);
            request.addProperty("jxbh", jxbh);
            request.addProperty("remark", remark);

            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // Fault check through getResponse, so both a transport error and a fault reply leave
            // result null.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 提交评语
     */
    public static SoapObject invokeTeachRemark(String methodName, String tlId, Integer teachId, Integer subject, String remark) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // tlId is a String, while teachId and subject are Integers; each is added with the
            // Java type the caller passes.
            request.addProperty("tlId", tlId);
            request.addProperty("teachId", teachId);
            request.addProperty("subject", subject);
            request.addProperty("remark", remark);

            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // The discarded getResponse result only serves to throw on a fault before the cast.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按身份证号、车型和地区编号查询
     */
    public static SoapObject invokeBySfzhmCxDqbh(String methodName, String sfzhm, String cx, String dqbh) {

        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // The sfzhm parameter goes out under the element name sfzmhm. The server matches on
            // this XML name, not on the Java parameter name.
            request.addProperty("sfzmhm", sfzhm);
            // cx and dqbh follow as strings, in that order.
            request.addProperty("cx", cx);
            request.addProperty("dqbh", dqbh);
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按任务时间和账号分页查询
     */
    public static SoapObject invokeTaskTimeAccountPage(String methodName, String taskTime, String account, String isPage, Integer pageSize, Integer currentPage) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // taskTime and account filter the query; the paging values then pass straight through,
            // as in invokeQueryPage.
            request.addProperty("taskTime", taskTime);
            request.addProperty("account", account);
            request.addProperty("isPage", isPage);
            request.addProperty("pageSize", pageSize);
            request.addProperty("currentPage", currentPage);
            // 30-second timeout and dotNet mode, the shape shared by most paged queries here.
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 按关键字、教练身份证号、分配时间和科目分页查询
     */
    public static SoapObject invokeQueryFpPage(String methodName, String queryValue, String coaSfzhm, String fptime, Integer subject, String isPage, Integer pageSize, Integer currentPage) {

        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // Seven caller values: queryValue, coaSfzhm, fptime and subject filter, then isPage,
            // pageSize and currentPage page. subject, pageSize and currentPage are Integers.
            request.addProperty("queryValue", queryValue);
            request.addProperty("coaSfzhm", coaSfzhm);
            request.addProperty("fptime", fptime);
            request.addProperty("subject", subject);
            request.addProperty("isPage", isPage);
            request.addProperty("pageSize", pageSize);
            request.addProperty("currentPage", currentPage);

            // Paged, but with the default transport: no 30-second timeout and no dotNet mode,
            // unlike most other paged methods such as invokeQueryPage.
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // A fault reply throws here, so a bad page request returns null and carries no server
            // message to the caller.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按教练身份证号、分配时间和科目分页查询
     */
    public static SoapObject invokeCoachFpPage(String methodName, String coaSfzhm, String fptime, Integer subject, String isPage, Integer pageSize, Integer currentPage) {

        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // Same request as invokeQueryFpPage without queryValue; the remaining six values keep
            // the same names and relative order.
            request.addProperty("coaSfzhm", coaSfzhm);
            request.addProperty("fptime", fptime);
            request.addProperty("subject", subject);
            request.addProperty("isPage", isPage);
            request.addProperty("pageSize", pageSize);
            request.addProperty("currentPage", currentPage);

            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // Fault check through getResponse, as in invokeQueryFpPage.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * 按用户名和类型查询
     */
    public static SoapObject invokeUserType(String methodName, String userName, String type) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // userName and type are both strings, sent as passed.
            request.addProperty("userName", userName);
            request.addProperty("type", type);
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // getResponse throws on a fault, so null comes back both for fault replies and for
            // transport errors.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按用户名查询
     */
    public static SoapObject invokeByUserName(String methodName, String userName) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // userName is the only caller value beyond serviceName and key.
            request.addProperty("userName", userName);
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // Fault replies throw here and leave result null.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按登录名、手机号和类型请求
     */
    public static SoapObject invokeLoginCodeTel(String methodName, String loginCode, String tel, String type) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // loginCode, tel and type are sent verbatim; the tel format is not checked before
            // sending.
            request.addProperty("loginCode", loginCode);
            request.addProperty("tel", tel);
            request.addProperty("type", type);
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // A fault reply throws here, so a rejected request returns null rather than a fault
            // description.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 校验验证码
     */
    public static SoapObject invokeRandCode(String methodName, String userName, String code) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            request.addProperty("userName", userName);
            // The code parameter goes out under the element name randCode.
            request.addProperty("randCode", code);
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            // No getResponse follows, so a fault reply surfaces as the failed cast on the next
            // statement and the method returns null.
            ht.call(soapActionString, envelope);

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按身份证号和月份查询
     */
    public static SoapObject invokeMonthQuery(String methodName, String sfzhm, String monthDate) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            request.addProperty("sfzhm", sfzhm);
            // monthDate is a string passed through, so the month format the caller uses is exactly
            // what the server receives.
            request.addProperty("monthDate", monthDate);
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // Fault replies throw here and end in a null result.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按学员身份证号和驾校编号分页查询
     */
    public static SoapObject invokeStudentPage(String methodName, String stuSfzhm, String jxbh, String isPage, Integer pageSize, String currentPage) {
        // Mixes both shapes: ht and envelope are declared before the try, but the transport gets
        // the 30-second timeout, the envelope uses dotNet mode, and the catch only prints the
        // trace.
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            request.addProperty("stuSfzhm", stuSfzhm);
            request.addProperty("jxbh", jxbh);
            request.addProperty("isPage", isPage);
            request.addProperty("pageSize", pageSize);
            // currentPage is a String here while pageSize stays an Integer. Each goes out with the
            // type passed in, so the page number must be supplied as text.
            request.addProperty("currentPage", currentPage);
            ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            // With no getResponse, a fault reply makes this cast throw, and result stays null.
            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 用户名 + 密码 + 类型登录
     */
    public static SoapObject invokeUserLogin(String methodName, String userName, String pwd, String type) {
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            request.addProperty("userName", userName);
            // pwd is added exactly as passed, with no CommonUtils.md5 step. invokeLogin, by
            // contrast, hashes the password itself before sending.
            request.addProperty("pwd", pwd);
            request.addProperty("type", type);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            // No fault check through getResponse; a fault surfaces at the cast below.
            ht.call(soapActionString, envelope);

            result = (SoapObject) envelope.bodyIn;
        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 上传图片
     */
    public static SoapObject invokeUploadImage(String methodName, Integer id, String image) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            request.addProperty("id", id);
            // image is a String added like any other property. The whole payload travels in one
            // request, so its transfer time counts against the 30-second timeout.
            request.addProperty("image", image);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }


    /**
     * 按 type 和 location 查询
     */
    public static SoapObject invokeTypeLocation(String methodName, String type, String location) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            request.addProperty("type", type);
            // location is a string sent after type, both unchanged.
            request.addProperty("location", location);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 分页查询用户消息（msgType 为空，userType 固定为 "2"）
     */
    public static SoapObject invokeUserMessagePage(String methodName, String userId, String isPage, Integer pageSize, Integer currentPage) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // userId goes out under the element name user.
            request.addProperty("user", userId);
            request.addProperty("msgType", "");
            request.addProperty("userType", "2");
            request.addProperty("isPage", isPage);
            request.addProperty("pageSize", pageSize);
            // Paging values follow the two fixed properties, unchanged.
            request.addProperty("currentPage", currentPage);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 绑定设备 imei
     */
    public static SoapObject invokeDeviceBind(String methodName, String userName, String imei, String type) {
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            request.addProperty("userName", userName);
            // userName, imei and type are strings sent as passed.
            request.addProperty("imei", imei);
            request.addProperty("type", type);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            // No getResponse follows, so a fault reply surfaces at the cast and the method returns
            // null.
            ht.call(soapActionString, envelope);

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * 按科目和类型查询
     */
    public static SoapObject invokeBySubjectAndType(String methodName, Integer subject, String type) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // subject is an Integer and type a String, each added with its own type.
            request.addProperty("subject", subject);
            request.addProperty("type", type);
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // A fault reply throws here before result is assigned.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按 id 查询
     */
    public static SoapObject invokeById(String methodName, int uid) {
        AndroidHttpTransport ht = null;
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // uid is a primitive int, boxed to Integer by addProperty, so it can never be null; it
            // goes out under the element name id.
            request.addProperty("id", uid);
            ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);
            // Fault check through getResponse; this is one of the differences from
            // invokeByIdDotNet.
            envelope.getResponse();

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按任务 id 和状态分页查询
     */
    public static SoapObject invokeTaskStatusPage(String methodName, Integer taskId, String status, String isPage, Integer pageSize, Integer currentPage) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // taskId is an Integer filter and status a string; the paging values follow unchanged.
            request.addProperty("taskId", taskId);
            request.addProperty("status", status);
            request.addProperty("isPage", isPage);
            request.addProperty("pageSize", pageSize);
            request.addProperty("currentPage", currentPage);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 按教练身份证号、科目和日期范围查询
     */
    public static SoapObject invokeCoachSubjectDateRange(String methodName, String coaSfzhm, Integer subject, String startDate, String endDate) {
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // startDate and endDate are passed as strings; the client neither parses them nor
            // checks their order.
            request.addProperty("coaSfzhm", coaSfzhm);
            request.addProperty("subject", subject);
            request.addProperty("startDate", startDate);
            request.addProperty("endDate", endDate);
            // Default transport without a timeout and no dotNet mode, unlike
            // invokeCoachTeachDateRange.
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            // No getResponse follows; a fault reply surfaces at the cast below.
            ht.call(soapActionString, envelope);

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按 bpjr、类型和用户分页查询
     */
    public static SoapObject invokeBpjrPage(String methodName, String bpjr, String type, String user, String isPage, Integer pageSize, Integer currentPage) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // bpjr, type and user are three string filters, added before the paging values.
            request.addProperty("bpjr", bpjr);
            request.addProperty("type", type);
            request.addProperty("user", user);
            request.addProperty("isPage", isPage);
            request.addProperty("pageSize", pageSize);
            request.addProperty("currentPage", currentPage);
            // 30-second timeout with dotNet mode, as in the other paged queries of this shape.
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 提交学员、教练及原因
     */
    public static SoapObject invokeStudentCoachReason(String methodName, String stuName, String stuSfzhm, String coaName, String coaSfzhm,
                                                       String reason, Integer subject, String jxbh) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // Names and ID numbers for two people go out as stuName/stuSfzhm and coaName/coaSfzhm,
            // followed by reason, the Integer subject and jxbh.
            request.addProperty("stuName", stuName);
            request.addProperty("stuSfzhm", stuSfzhm);
            request.addProperty("coaName", coaName);
            request.addProperty("coaSfzhm", coaSfzhm);
            request.addProperty("reason", reason);
            request.addProperty("subject", subject);
            request.addProperty("jxbh", jxbh);
            // 30-second timeout, so a slow submission returns null after that delay.
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 按 jlybh 查询
     */
    public static SoapObject invokeByJlybh(String methodName, String jlybh) {
        SoapSerializationEnvelope envelope = null;
        SoapObject result = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // jlybh is the only caller value beyond serviceName and key.
            request.addProperty("jlybh", jlybh);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl);
            ht.debug = true;
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            // No getResponse follows; a fault reply makes the cast below throw, and result stays
            // null.
            ht.call(soapActionString, envelope);

            result = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            SoapFault sf = (SoapFault) envelope.bodyIn;
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 按教练身份证号、teachId 和日期范围查询
     */
    public static SoapObject invokeCoachTeachDateRange(String methodName, String coaSfzhm, Integer teachId, String startDate, String endDate) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // Same argument shape as invokeCoachSubjectDateRange, with teachId in place of
            // subject, but this method uses the 30-second timeout and dotNet mode.
            request.addProperty("coaSfzhm", coaSfzhm);
            request.addProperty("teachId", teachId);
            request.addProperty("startDate", startDate);
            request.addProperty("endDate", endDate);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return object;
    }

    /**
     * 按消息 id 查询
     */
    public static SoapObject invokeByXxid(String methodName, String xxid) {
        SoapObject object = null;
        try {
            SoapObject request = new SoapObject("http://impl.webservice.core.vendor.example", methodName);
            String key = CommonUtils.md5(vendorName);
            request.addProperty("serviceName", systemName);
            request.addProperty("key", key);
            // xxid is a String, whereas invokeById and invokeByIdDotNet send a numeric id.
            request.addProperty("xxid", xxid);
            AndroidHttpTransport ht = new AndroidHttpTransport(wsdlUrl, 30000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String soapActionString = namespace + methodName;
            ht.call(soapActionString, envelope);

            object = (SoapObject) envelope.bodyIn;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // null when the call or the cast fails, as in the other methods, so callers must test the
        // result before use.
        return object;
    }


}
