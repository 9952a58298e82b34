/*
 * Holds one named item's scoring across three tiers, one, two and three, each tier kept as four
 * parallel String fields: a status, a score, a time and a score status. Nothing here links the
 * tiers or derives one from another, so callers read and set each tier on its own, and all values
 * stay null until set.
 */
package com.meldeto.kestrel_android.model;

public class CJsonTrainBean {

    private String name;
    private String oneStatus;//一星评分状态
    /**
     * Scores are Strings, so summing or comparing them needs parsing first; compared as text, "10"
     * sorts before "9".
     */
    private String oneScore;
    private String oneTime;
    /**
     * Each tier has two status fields, Status and ScoreStatus, set independently, so changing one
     * never updates the other.
     */
    private String oneScoreStatus;//评分状态
    private String twoStatus;//两星评分状态
    private String twoScore;
    private String twoTime;
    private String twoScoreStatus;//评分状态
    private String threeStatus;//三星评分状态
    private String threeScore;
    private String threeTime;
    private String threeScoreStatus;//评分状态

    /**
     * Accessors follow the tier order one, two, three, so a new per-tier field should be added to
     * all three tiers and their accessor pairs alike.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOneStatus() {
        return oneStatus;
    }

    public void setOneStatus(String oneStatus) {
        this.oneStatus = oneStatus;
    }

    public String getOneScore() {
        return oneScore;
    }

    public void setOneScore(String oneScore) {
        this.oneScore = oneScore;
    }

    public String getOneTime() {
        return oneTime;
    }

    public void setOneTime(String oneTime) {
        this.oneTime = oneTime;
    }

    public String getOneScoreStatus() {
        return oneScoreStatus;
    }

    public void setOneScoreStatus(String oneScoreStatus) {
        this.oneScoreStatus = oneScoreStatus;
    }

    public String getTwoStatus() {
        return twoStatus;
    }

    public void setTwoStatus(String twoStatus) {
        this.twoStatus = twoStatus;
    }

    public String getTwoScore() {
        return twoScore;
    }

    public void setTwoScore(String twoScore) {
        this.twoScore = twoScore;
    }

    public String getTwoTime() {
        return twoTime;
    }

    public void setTwoTime(String twoTime) {
        this.twoTime = twoTime;
    }

    public String getTwoScoreStatus() {
        return twoScoreStatus;
    }

    public void setTwoScoreStatus(String twoScoreStatus) {
        this.twoScoreStatus = twoScoreStatus;
    }

    public String getThreeStatus() {
        return threeStatus;
    }

    public void setThreeStatus(String threeStatus) {
        this.threeStatus = threeStatus;
    }

    public String getThreeScore() {
        return threeScore;
    }

    public void setThreeScore(String threeScore) {
        this.threeScore = threeScore;
    }

    public String getThreeTime() {
        return threeTime;
    }

    public void setThreeTime(String threeTime) {
        this.threeTime = threeTime;
    }

    public String getThreeScoreStatus() {
        return threeScoreStatus;
    }

    public void setThreeScoreStatus(String threeScoreStatus) {
        this.threeScoreStatus = threeScoreStatus;
    }

}
