package com.zalsavio.zalsavio.data.model;

/**
 * Claims of the login JWT, stored in TinyDB under "UserLoginInfoModel" and read back with Gson,
 * so the field names are the TinyDB JSON keys. Every claim is kept as text: numeric claims such
 * as companyid, driverid or exp arrive here already turned into strings, and callers parse them
 * when they need a number. The optional claims are "" rather than null when absent.
 */
public class UserLoginInfoModel {

    String nameid;
    String unique_name;
    String drivername;
    String email;
    String role;
    String driverid;
    String drivertype;
    String companyname;
    String companyid;
    String nbf;
    String exp;
    String iat;
    String isautoreferenceno;

    public UserLoginInfoModel() {

    }

    public String getNameid() {
        return nameid;
    }

    public void setNameid(String nameid) {
        this.nameid = nameid;
    }

    public String getUnique_name() {
        return unique_name;
    }

    public void setUnique_name(String unique_name) {
        this.unique_name = unique_name;
    }

    public String getDrivername() {
        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDriverid() {
        return driverid;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    /**
     * "" for a company account; "Driver", "Courier" or "Both" for a driver account.
     */
    public String getDrivertype() {
        return drivertype;
    }

    public void setDrivertype(String drivertype) {
        this.drivertype = drivertype;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    /**
     * The claim's text, e.g. "true" or "false"; callers compare it ignoring case.
     */
    public String getIsautoreferenceno() {
        return isautoreferenceno;
    }

    public void setIsautoreferenceno(String isautoreferenceno) {
        this.isautoreferenceno = isautoreferenceno;
    }
}
