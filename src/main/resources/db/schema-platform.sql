-- 包 PG_BIZ_INTERFACE：平台接口的存储过程（dao.procedure.PG_BIZ_INTERFACE 的 Java 函数）
CREATE SCHEMA PG_BIZ_INTERFACE;
CREATE ALIAS PG_BIZ_INTERFACE.spGetApRouteInfo FOR 'com.valvanex.bizNavigate.dao.procedure.PG_BIZ_INTERFACE.spGetApRouteInfo';
CREATE ALIAS PG_BIZ_INTERFACE.spEnterpriseAsp FOR 'com.valvanex.bizNavigate.dao.procedure.PG_BIZ_INTERFACE.spEnterpriseAsp';
CREATE ALIAS PG_BIZ_INTERFACE.spEpAccountAsp FOR 'com.valvanex.bizNavigate.dao.procedure.PG_BIZ_INTERFACE.spEpAccountAsp';
CREATE ALIAS PG_BIZ_INTERFACE.spAspAccountLoginNew FOR 'com.valvanex.bizNavigate.dao.procedure.PG_BIZ_INTERFACE.spAspAccountLoginNew';
CREATE ALIAS PG_BIZ_INTERFACE.spGetApFee FOR 'com.valvanex.bizNavigate.dao.procedure.PG_BIZ_INTERFACE.spGetApFee';
