/*
 * Row type that st_salequota queries return; it adds nothing to its parent.
 */
package cn.com.qj.bff.domain.st;

public class StSalequotaReDomain extends StSalequotaDomain {
}
