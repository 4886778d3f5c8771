/*
 * Row type that st_salequota_userlist queries return, with no members of its own.
 */
package cn.com.qj.bff.domain.st;

public class StSalequotaUserlistReDomain extends StSalequotaUserlistDomain {
}
