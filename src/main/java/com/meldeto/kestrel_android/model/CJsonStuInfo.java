/*
 * Carries one student's profile as a flat set of String fields, each with its own getter and
 * setter, and implements Serializable so a whole instance can go through Java object serialization
 * in one piece. Every field is a String, even AGE, so any arithmetic or ordering a caller needs
 * requires parsing first. Accessors store and return references unchanged with no checks, and any
 * field never set stays null.
 */
package com.meldeto.kestrel_android.model;

import java.io.Serializable;

/**
 * 学员信息
 */
public class CJsonStuInfo implements Serializable {

    /**
     * The getters and setters for this upper-case block keep the field names letter for letter
     * after get or set, e.g. OUT_ID gives getOUT_ID, so renaming a field should be matched in its
     * pair of accessors.
     */
    private String OUT_ID;
    private String CRDATE;
    /**
     * XM is independent of STU_NAME; the class never fills one from the other, so code reading a
     * name must pick the field its source actually sets.
     */
    private String XM;
    private String QXMC;
    private String TRAIN_STATE;
    private String SI_STATE;
    private String SFZMLX;
    /**
     * STU_SFZHM and SFZMHM are separate fields with separate accessors; setting one does not
     * update the other.
     */
    private String STU_SFZHM;
    private String CARNO;
    private String XX_ID;
    private String SUBJECT;
    private String SJHM;
    private String FINISH_TRAIN;
    private String PY_FIRST;
    private String XB;
    private String LXDZ;
    private String HEADIMG;
    private String DQMC;
    private String KSRQ;
    private String SFZMHM;
    private String JXBH;
    private String CSRQ;
    private String GXDATE;
    private String JXMC;
    private String LXDH;
    private String QXBH;
    private String CX;
    private String AGE;
    private String STU_NAME;
    private String DZYX;
    /**
     * PHOTO and HEADIMG are likewise independent strings, each changed only by its own setter.
     */
    private String PHOTO;
    private String DQBH;

    /**
     * Though named like a flag, isLogout is a String, so its getter is getIsLogout and callers
     * compare text, not a boolean; these two fields and the lower-case block below use camel-case
     * accessors unlike the upper-case fields above.
     */
    private String isLogout ;
    private String inSyncStatus ;

    /**
     * These values are held as plain strings; since the class is Serializable, they are written
     * along with everything else whenever an instance is serialized.
     */
    private String uuid;
    private String password;
    private String webpassword;
    private String sjjlbh;
    private String sjjlmc;
    private String lljlmc;
    private String lljlbh;
    private String source;

    /**
     * id is a separate field from OUT_ID and XX_ID; the three are never compared or synchronized
     * here.
     */
    private String id;
    private String studyState;

    /** ####通知数据 ####*/
    private String kyNotice;
    /**
     * ksNotice sits with kyNotice under the notice heading; both are plain strings set
     * independently.
     */
    private String ksNotice;



    /**
     * Getters for the upper-case fields are grouped here in alphabetical order by field name,
     * ahead of the setters in the same order, rather than beside their fields; the order has no
     * effect at run time.
     */
    public String getAGE() {
        return AGE;
    }

    public String getCARNO() {
        return CARNO;
    }

    public String getCRDATE() {
        return CRDATE;
    }

    public String getCSRQ() {
        return CSRQ;
    }

    public String getCX() {
        return CX;
    }

    public String getDQBH() {
        return DQBH;
    }

    public String getDQMC() {
        return DQMC;
    }

    public String getDZYX() {
        return DZYX;
    }

    public String getFINISH_TRAIN() {
        return FINISH_TRAIN;
    }

    public String getGXDATE() {
        return GXDATE;
    }

    public String getHEADIMG() {
        return HEADIMG;
    }

    public String getJXBH() {
        return JXBH;
    }

    public String getJXMC() {
        return JXMC;
    }

    public String getKSRQ() {
        return KSRQ;
    }

    public String getLXDH() {
        return LXDH;
    }

    public String getLXDZ() {
        return LXDZ;
    }

    public String getOUT_ID() {
        return OUT_ID;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getPY_FIRST() {
        return PY_FIRST;
    }

    public String getQXBH() {
        return QXBH;
    }

    public String getQXMC() {
        return QXMC;
    }

    public String getSFZMHM() {
        return SFZMHM;
    }

    public String getSFZMLX() {
        return SFZMLX;
    }

    public String getSI_STATE() {
        return SI_STATE;
    }

    public String getSJHM() {
        return SJHM;
    }

    public String getSTU_NAME() {
        return STU_NAME;
    }

    public String getSTU_SFZHM() {
        return STU_SFZHM;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public String getTRAIN_STATE() {
        return TRAIN_STATE;
    }

    public String getXB() {
        return XB;
    }

    public String getXM() {
        return XM;
    }

    public String getXX_ID() {
        return XX_ID;
    }


    /**
     * Each setter overwrites the field with whatever is passed, null included, so passing null
     * clears a value instead of being ignored.
     */
    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public void setCARNO(String CARNO) {
        this.CARNO = CARNO;
    }

    public void setCRDATE(String CRDATE) {
        this.CRDATE = CRDATE;
    }

    public void setCSRQ(String CSRQ) {
        this.CSRQ = CSRQ;
    }

    public void setCX(String CX) {
        this.CX = CX;
    }

    public void setDQBH(String DQBH) {
        this.DQBH = DQBH;
    }

    public void setDQMC(String DQMC) {
        this.DQMC = DQMC;
    }

    public void setDZYX(String DZYX) {
        this.DZYX = DZYX;
    }

    public void setFINISH_TRAIN(String FINISH_TRAIN) {
        this.FINISH_TRAIN = FINISH_TRAIN;
    }

    public void setGXDATE(String GXDATE) {
        this.GXDATE = GXDATE;
    }

    public void setHEADIMG(String HEADIMG) {
        this.HEADIMG = HEADIMG;
    }

    public void setJXBH(String JXBH) {
        this.JXBH = JXBH;
    }

    public void setJXMC(String JXMC) {
        this.JXMC = JXMC;
    }

    public void setKSRQ(String KSRQ) {
        this.KSRQ = KSRQ;
    }

    public void setLXDH(String LXDH) {
        this.LXDH = LXDH;
    }

    public void setLXDZ(String LXDZ) {
        this.LXDZ = LXDZ;
    }

    public void setOUT_ID(String OUT_ID) {
        this.OUT_ID = OUT_ID;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setPY_FIRST(String PY_FIRST) {
        this.PY_FIRST = PY_FIRST;
    }

    public void setQXBH(String QXBH) {
        this.QXBH = QXBH;
    }

    public void setQXMC(String QXMC) {
        this.QXMC = QXMC;
    }

    public void setSFZMHM(String SFZMHM) {
        this.SFZMHM = SFZMHM;
    }

    public void setSFZMLX(String SFZMLX) {
        this.SFZMLX = SFZMLX;
    }

    public void setSI_STATE(String SI_STATE) {
        this.SI_STATE = SI_STATE;
    }

    public void setSJHM(String SJHM) {
        this.SJHM = SJHM;
    }

    public void setSTU_NAME(String STU_NAME) {
        this.STU_NAME = STU_NAME;
    }

    public void setSTU_SFZHM(String STU_SFZHM) {
        this.STU_SFZHM = STU_SFZHM;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public void setTRAIN_STATE(String TRAIN_STATE) {
        this.TRAIN_STATE = TRAIN_STATE;
    }

    public void setXB(String XB) {
        this.XB = XB;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public void setXX_ID(String XX_ID) {
        this.XX_ID = XX_ID;
    }

    /**
     * From here each getter sits directly beside its setter.
     */
    public String getIsLogout() {
        return isLogout;
    }
    public void setIsLogout(String isLogout) {
        this.isLogout = isLogout ;
    }
    public String getInSyncStatus() {
        return inSyncStatus;
    }
    public void setInSyncStatus(String inSyncStatus) {
        this.inSyncStatus = inSyncStatus ;
    }
    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid ;
    }
    public String getPassword() {
        return password;
    }
    /**
     * setPassword and setWebpassword write two independent fields; updating one leaves the other
     * unchanged.
     */
    public void setPassword(String password) {
        this.password = password ;
    }
    public String getWebpassword() {
        return webpassword;
    }
    public void setWebpassword(String webpassword) {
        this.webpassword = webpassword ;
    }
    public String getSjjlbh() {
        return sjjlbh;
    }
    public void setSjjlbh(String sjjlbh) {
        this.sjjlbh = sjjlbh ;
    }
    public String getSjjlmc() {
        return sjjlmc;
    }
    public void setSjjlmc(String sjjlmc) {
        this.sjjlmc = sjjlmc ;
    }
    public String getLljlbh() {
        return lljlbh;
    }
    public void setLljlbh(String lljlbh) {
        this.lljlbh = lljlbh ;
    }
    public String getLljlmc() {
        return lljlmc;
    }
    public void setLljlmc(String lljlmc) {
        this.lljlmc = lljlmc ;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id ;
    }
    public String getStudyState() {
        return studyState;
    }
    public void setStudyState(String studyState) {
        this.studyState = studyState ;
    }
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source ;
    }
    public String getKyNotice() {
        return kyNotice;
    }
    public void setKyNotice(String kyNotice) {
        this.kyNotice = kyNotice ;
    }
    public String getKsNotice() {
        return ksNotice;
    }
    public void setKsNotice(String ksNotice) {
        this.ksNotice = ksNotice ;
    }
}
