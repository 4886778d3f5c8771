CREATE TABLE IF NOT EXISTS st_salequota (
	salequotaId INT AUTO_INCREMENT PRIMARY KEY,
	salequotaCode VARCHAR(64),
	goodsCode VARCHAR(64),
	channelCode VARCHAR(64),
	salequotaNum DECIMAL(20, 4),
	userCode VARCHAR(64),
	userName VARCHAR(255),
	tenantCode VARCHAR(64),
	dataState INT
);
CREATE TABLE IF NOT EXISTS st_salequota_userlist (
	salequotaUserlistId INT AUTO_INCREMENT PRIMARY KEY,
	salequotaCode VARCHAR(64),
	goodsNum DECIMAL(20, 4),
	tenantCode VARCHAR(64),
	dataState INT
);
