/*
 * Tests the quota and usage endpoints end to end through MockMvc against an in-memory H2 database.
 * The class-level @Transactional rolls each test back, and the @BeforeEach setup runs inside that
 * transaction. So every test starts signed in as u1 with exactly one quota Q1 (goods g1, limit 5)
 * and one usage row of 3. Requests and responses are handled as strings, with single quotes in
 * place of double quotes.
 */
package cn.com.qj.bff.controller.st;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:st")
@AutoConfigureMockMvc
@Transactional
class StControllerTest {
	/**
	 * Endpoint base paths, and the success flags as they read after the quote swap.
	 */
	private static final String Q = "/web/st/stSalequota/", U = "/web/st/stSalequotaUserlist/", OK = "'success':true", ERROR = "'success':false";

	@Autowired
	private MockMvc mvc;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	/**
	 * JUnit creates a new instance per test, so each test has a fresh session.
	 */
	private final MockHttpSession session = new MockHttpSession();

	/** 参数与返回里的双引号都写作单引号 */
	private String call(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post(url).session(session);
		// params go in name, value pairs; an odd count throws.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1].replace('\'', '"'));
		}
		return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8).replace('"', '\'');
	}

	private String sql(String sql) {
		// queryForObject needs exactly one row, which the single quota and usage row from setup
		// provide.
		return jdbcTemplate.queryForObject(sql, String.class);
	}

	/** 登录 u1，限额 Q1：商品 g1 限 5，已用 3 */
	@BeforeEach
	void signIn() throws Exception {
		call("/web/stub/login.json", "userPcode", "u1", "merberCompname", "Shop", "tenantCode", "t1");
		call(Q + "saveStSalequota.json", "stSalequotaDomainjson", "{'salequotaCode':'Q1','goodsCode':'g1','salequotaNum':5}");
		call(U + "saveStSalequotaUserlist.json", "salequotaCode", "Q1", "goodsNum", "3");
	}

	private String check(String... contracts) throws Exception {
		return call(Q + "checkStSalequota.json", "ocContractDomainJson", "[" + String.join(",", contracts) + "]");
	}

	private static String contract(String goodsCode, int goodsNum, String gtype) {
		return "{'packageList':[{'contractGoodsList':[{'goodsCode':'" + goodsCode + "','goodsNum':" + goodsNum + ",'contractGoodsGtype':'" + gtype + "'}]}]}";
	}

	@Test
	void checkStSalequota() throws Exception {
		// With 3 used, 2 more makes 5 and fits, and 3 more makes 6 and is refused. g9 has no
		// quota, so it fits unflagged.
		assertTrue(check(contract("g1", 2, "0")).contains("'quotaflag':true,'quotaOkflag':true}"));
		assertTrue(check(contract("g1", 3, "0")).contains("超出商品限额"));
		assertTrue(check(contract("g9", 9, "0")).contains("'quotaflag':false,'quotaOkflag':true}"));
		// One contract over its quota fails the whole check, while the test expects a gtype 1 line
		// to pass even at 6.
		assertTrue(check(contract("g1", 3, "0"), contract("g9", 1, "0")).contains(ERROR));
		assertTrue(check(contract("g1", 3, "1")).contains(OK));
	}

	@Test
	void saveStSalequota() throws Exception {
		// Expects the row from setup to hold user u1, userName Shop, tenant t1 and dataState 1.
		assertEquals("u1Shopt11", sql("select userCode||userName||tenantCode||dataState from st_salequota"));
		assertTrue(call(Q + "saveStSalequota.json", "stSalequotaDomainjson", "{'goodsCode':'g2'}").contains(ERROR));
	}

	@Test
	void saveBatchStSalequota() throws Exception {
		call(Q + "saveBatchStSalequota.json", "stSalequotaDomainjson", "[{'goodsCode':'g2','salequotaNum':1},{'goodsCode':'g3','salequotaNum':1}]");
		// Neither item gives a code, so each gets its own generated one.
		assertEquals("2", sql("select count(distinct salequotaCode) from st_salequota where goodsCode>'g1'"));
	}

	@Test
	void getUserStSalequota() throws Exception {
		// Q1 has no channel, so it matches channel c1.
		assertTrue(call(Q + "getUserStSalequota.json", "channelCode", "c1").contains("'Q1'"));
	}

	@Test
	void updateStSalequotaState() throws Exception {
		String id = sql("select salequotaId from st_salequota");
		assertTrue(call(Q + "updateStSalequotaState.json", "salequotaId", id, "dataState", "0", "oldDataState", "1").contains(OK));
		// The row is already 0, so the repeat touches nothing and reports not found.
		assertTrue(call(Q + "updateStSalequotaState.json", "salequotaId", id, "dataState", "0", "oldDataState", "1").contains(ERROR));
		assertTrue(call(Q + "getUserStSalequotaToInvalid.json").contains("'Q1'"));
		// With Q1 invalid, g1 has no valid quota, so even 9 passes.
		assertTrue(check(contract("g1", 9, "0")).contains(OK));
	}

	@Test
	void getAndUpdateStSalequota() throws Exception {
		String id = sql("select salequotaId from st_salequota");
		call(Q + "updateStSalequota.json", "stSalequotaDomainjson", "{'salequotaId':" + id + ",'salequotaNum':9}");
		// Only salequotaNum was sent, so the coalesce update left goodsCode g1 and the null
		// channel.
		assertTrue(call(Q + "getStSalequota.json", "salequotaId", id).contains("'goodsCode':'g1','channelCode':null,'salequotaNum':9"));
	}

	@Test
	void deleteStSalequota() throws Exception {
		String id = sql("select salequotaId from st_salequota");
		assertTrue(call(Q + "deleteStSalequota.json", "salequotaId", id).contains(OK));
		assertTrue(call(Q + "deleteStSalequota.json", "salequotaId", id).contains(ERROR));
	}

	@Test
	void deleteStSalequotaByCode() throws Exception {
		call(Q + "deleteStSalequotaByCode.json", "salequotaCode", "Q1");
		call(Q + "saveStSalequota.json", "stSalequotaDomainjson", "{'salequotaCode':'Q2','goodsCode':'g2','salequotaNum':1}");
		// Q1 is already gone, so the batch reports an error, yet the count below shows Q2 was
		// deleted.
		assertTrue(call(Q + "deleteBatchStSalequotaByCode.json", "salequotaCodesStr", "Q2,Q1").contains(ERROR));
		assertEquals("0", sql("select count(*) from st_salequota"));
	}

	@Test
	void queryStSalequotaPage() throws Exception {
		call(Q + "saveStSalequota.json", "stSalequotaDomainjson", "{'salequotaCode':'Q2','goodsCode':'g2','salequotaNum':1}");
		// Expects the partial code g to match both quotas, total 2, and the one-row first page to
		// hold the newer Q2.
		assertTrue(call(Q + "queryStSalequotaPage.json", "goodsCode", "g", "page", "1", "rows", "1").matches("\\{'list':\\[\\{[^{]*'Q2'.*\\}\\],'total':2\\}"));
	}

	@Test
	void stSalequotaUserlist() throws Exception {
		assertTrue(call(U + "saveStSalequotaUserlist.json", "salequotaCode", "Q1").contains(ERROR));
		String id = sql("select salequotaUserlistId from st_salequota_userlist");
		call(U + "updateStSalequotaUserlist.json", "salequotaUserlistId", id, "goodsNum", "1");
		assertTrue(call(U + "getStSalequotaUserlist.json", "salequotaUserlistId", id).contains("'salequotaCode':'Q1','goodsNum':1.0000"));
		assertTrue(call(U + "queryStSalequotaUserlistPage.json", "salequotaCode", "Q").contains("'dataState':1}],'total':1"));
		call(U + "updateStSalequotaUserlistState.json", "salequotaUserlistId", id, "dataState", "0", "oldDataState", "1");
		// The usage row is now invalid and no longer summed, so 0 used plus 5 fits the limit of 5.
		assertTrue(check(contract("g1", 5, "0")).contains(OK));
		assertTrue(call(U + "deleteStSalequotaUserlist.json", "salequotaUserlistId", id).contains(OK));
	}
}
