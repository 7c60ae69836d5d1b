/*
 * Declares the workflow engine's numeric result codes as public static final int constants:
 * SUCCESS is 0 and every other code is positive, laid out in blocks by range, from I/O, network,
 * parsing and license codes in the 1000s, through database codes in the 5000s and wrapped
 * exception codes from 7000 to 9999, up to EJB, LDAP and WTS codes near 18000 and stored-procedure
 * and trigger codes in the 40000s. The class declares no methods and holds no mutable state. Each
 * initializer is a constant expression, so Java inlines the value into every class that reads it
 * when that class is compiled.
 */
package com.hs.bf.hwsa;

/**
 * WorkFlow 엔진의 ErrorCode가 정의된다.
 */
public class HWError
{
	/**
	 * SUCCESS is the only constant equal to zero; every other value in HWError lies between 1000
	 * and 50000, so an equality test against SUCCESS puts FAILURE, HW_ERROR_IGNORE_ERROR_CODE
	 * (4444) and every specific code on the same non-zero side.
	 */
	public final static int SUCCESS = 0;
	/**
	 * FAILURE is a single general value at 3000, just below the authentication series that starts
	 * at 3100; nothing in HWError maps a specific code onto 3000, so a test for a particular
	 * reason must compare against that reason's own code.
	 */
	public final static int FAILURE = 3000;

	/**
	 * HW_LOCK_FAILURE is the only other value between 3000 and 3099, leaving 3001 to 3008 and 3010
	 * to 3099 unassigned in HWError.
	 */
	public final static int HW_LOCK_FAILURE = 3009;

	//	HW I/O ERROR SERIES 1000
	public final static int HW_CANNOT_CREATE_FILE			= 1000;
	/**
	 * File I/O codes run without gaps from HW_CANNOT_CREATE_FILE (1000) to 1006, and the network
	 * series starts at 1100, so 1007 to 1099 remain free for further file errors.
	 */
	public final static int HW_CANNOT_OPEN_FILE				= 1001;
	public final static int HW_CANNOT_READ_FILE				= 1002;
	public final static int HW_CANNOT_WRITE_FILE			= 1003;
	public final static int HW_CANNOT_CLOSE_FILE			= 1004;
	public final static int HW_CANNOT_CALC_FILE_LENGTH		= 1005;
	public final static int HW_CANNOT_MERGE_FILE			= 1006;


	//	Network I/O ERROR SERIES 1100
	public final static int HW_NET_SEND_ABORTED			= 1100;
	/**
	 * Network codes fill 1100 to 1106; the zero-length send and receive codes (1103, 1104) are
	 * different values from the aborted ones (1100, 1101), so comparing against one never matches
	 * the other.
	 */
	public final static int HW_NET_RECV_ABORTED			= 1101;
	public final static int HW_NET_ERROR_DATA_SIZE		= 1102;
	public final static int HW_NET_ZERO_SEND			= 1103;
	public final static int HW_NET_ZERO_RECV			= 1104;
	public final static int HW_NET_UDPSIZE_OVER			= 1105;
	public final static int HW_NET_NOT_RESPOND			= 1106;

	//	PARSE & TRANSLATION ERROR SERIES 1200
	public final static int HW_NO_SUCH_ENTRY				= 1210;
	/**
	 * Parse and translation values are sparse: HW_NO_SUCH_ENTRY at 1210, then 1225, 1226, 1230,
	 * 1240 and 1250, so gaps such as 1211 to 1224 and 1231 to 1239 can take new related codes
	 * without renumbering existing ones.
	 */
	public final static int HW_INVALID_VALUE				= 1225;
	public final static int HW_INVALID_HANDLE				= 1226;
	public final static int HW_OUT_OF_RANGE					= 1230;
	public final static int HW_NOT_DEFINED_QUERY			= 1240;
	public final static int HW_NOT_MATCH_SQL_PARAM			= 1250;

	/**
	 * HW_NOT_SUPPORTED_FUNCTION (1260) shares no value with RDB_NOT_SUPPORT_FUNCTION (5811),
	 * HW_ERROR_NOT_SUPPORTED (4207) or HW_ERROR_NOT_SUPPORTED_OPTION (19054); the similar names
	 * map to unrelated numbers, so a check against one catches none of the others.
	 */
	public final static int HW_NOT_SUPPORTED_FUNCTION		= 1260;
	public final static int HW_ERROR_UNHANDLED_EXCEPTION	= 1270;
	public final static int HW_NOT_CHECKOUT_USER			= 1280;
	public final static int HW_ERROR_REPORT_DIVISIBLE_DB	= 1285;

	/**
	 * 1290 to 1299 are contiguous and take the last ten values below 1300, so this run cannot grow
	 * upward without colliding with HW_NO_SUCH_PAGE.
	 */
	public final static int HW_ERROR_HOST_NOT_FOUND			= 1290;
	public final static int HW_CANNOT_REGIST_EVENTHANDLER	= 1291;
	public final static int HW_NOT_SUPPORTED_NTSSON			= 1292;
	public final static int HW_INVALID_NT_LOGINUSER			= 1293;
	public final static int HW_TOO_LONG_LOGINID				= 1294;
	/**
	 * Duplicate login IDs have three separate codes in HWError: 1295 here,
	 * HW_ERROR_DUPLICATELOGINID at 19025 and HW_ERROR_CANNOT_ADD_MEMBER_BY_DUPLICATE_LOGINID at
	 * 40805; handling one of them does not cover the other two.
	 */
	public final static int HW_DUPLICATED_LOGINID			= 1295;
	public final static int HW_INVALID_SERVER_INFO			= 1296;
	/**
	 * License-related codes are scattered rather than grouped: 1297 here, 1308 to 1310,
	 * HW_ERROR_INVALID_LICENSE_GROUP at 1329 and HW_EXPIRED_MAX_CPU at 1359, so no single numeric
	 * range selects all of them.
	 */
	public final static int HW_INVALID_LICENSE_KEY			= 1297;
	public final static int HW_SESSION_TIMEOUT				= 1298;
	/**
	 * HW_ERROR_TIMEOUT (1299) is separate from HW_SESSION_TIMEOUT (1298) and from
	 * HW_DB_COMMAND_TIMEOUT (5709); each timeout kind keeps its own value.
	 */
	public final static int HW_ERROR_TIMEOUT				= 1299;
	
	/**
	 * 1300 is assigned here, before the EXTRA ERROR VALUE comment that names 1300 as its start;
	 * the entries under that comment begin at 1301, so 1300 is already in use when that block is
	 * extended.
	 */
	public final static int HW_NO_SUCH_PAGE                 = 1300;

	//	EXTRA ERROR VALUE : 1300
	public final static int HW_DUPLICATED_PUBLICKEY			= 1301;
	/**
	 * PKI failures at 1302 to 1307 are distinct from the wrapped PKI exception codes in the 8000s,
	 * such as HW_ERROR_HWSPKI_EXCEPTION at 8800, and from HW_ERROR_PKIDISABLED at 19032.
	 */
	public final static int HW_PKI_NOT_REGISTERED_PUBLICKEY	= 1302;
	public final static int HW_PKI_NOT_FOUND_MODULE			= 1303;
	public final static int HW_PKI_CA_LOGIN_FAILED			= 1304;
	public final static int HW_PKI_DECRYPT_VERIFY_FAILED	= 1305;
	public final static int HW_PKI_SIGN_ENCRYPT_FAILED		= 1306;
	public final static int HW_PKI_NOT_SUPPORTED_VERSION_FILE		= 1307;
	public final static int HW_INVALID_LICENSE_SERVERIP	= 1308;
	public final static int HW_EXPIRED_LICENSE_TIME			= 1309;
	public final static int HW_EXPIRED_MAXUSER				= 1310;
	public final static int HW_ERROR_IS_NOT_MEMBER_OF		= 1311;
	public final static int HW_ERROR_DUPLICATE_DEPTNAME		= 1312;
	public final static int HW_ERROR_DUPLICATE_JOBTITLENAME	= 1313;
	public final static int HW_ERROR_CANNOT_DELETE_SELF		= 1314;
	public final static int HW_ERROR_INVALID_MANAGERID		= 1315;
	public final static int HW_ERROR_OVER_MAXDEF			= 1316;
	/**
	 * 1316 to 1321 form one run of over-limit codes by account kind, and 1325 to 1328 a second run
	 * for concurrent and session limits; 1322 to 1324 between them hold other codes, one of which
	 * (1323) is also an over-limit code.
	 */
	public final static int HW_ERROR_OVER_SYSTEM_ADMIN		= 1317;
	public final static int HW_ERROR_OVER_GENERAL_ADMIN		= 1318;
	public final static int HW_ERROR_OVER_DESIGNER			= 1319;
	public final static int HW_ERROR_OVER_USER				= 1320;
	public final static int HW_ERROR_OVER_TEMPUSER			= 1321;
	public final static int HW_ALREADY_EXIST_DBALIAS		= 1322;
	public final static int HW_ERROR_OVER_MAX_HIERARCHY_USER_GROUP	= 1323;
	/**
	 * HW_ERROR_INVALID_FILTERXML (1324) and HW_ERROR_INVALIDFILTERXML (19853) differ only by an
	 * underscore yet hold different values, so a reference to the wrong name still compiles and
	 * compares against the other number.
	 */
	public final static int HW_ERROR_INVALID_FILTERXML		= 1324;
	public final static int HW_ERROR_OVER_CONC_USER			= 1325;
	public final static int HW_ERROR_OVER_CONC_TEMP_USER	= 1326;
	public final static int HW_ERROR_OVER_CONC_SESSION_USER	= 1327;
	public final static int HW_ERROR_OVER_CONC_SESSION_TEMP_USER = 1328;
	public final static int HW_ERROR_INVALID_LICENSE_GROUP	= 1329;
    public final static int HW_ERROR_SHUTDOWN_IN_PROGRESS   = 1330;
	/**
	 * After 1332 the values mostly step by two (1334, 1336, 1338 up to 1356), with 1335, 1357 and
	 * 1359 as the odd values in use; 1333, the odd numbers from 1337 to 1355, and 1358 are
	 * unassigned.
	 */
	public final static int HW_ERROR_NO_SUCH_GRLVNTDATA		= 1331;
	public final static int HW_ERROR_NO_SUCH_DRLVNTDATA		= 1332;
	public final static int HW_ERROR_INVALID_RLVNTDATA_TYPE	= 1334;
	public final static int HW_ERROR_INCORRECT_RESERVED_WORD	= 1335;
	public final static int HW_ERROR_INVALID_VARIABLE_TYPE	= 1336;
	public final static int HW_ERROR_INVALID_SQL_INTO_SYNTAX	= 1338;
	public final static int HW_ERROR_INCORRECT_NUMBER_OF_VARIABLE= 1340;
	public final static int HW_ERROR_INVALID_SQL_INVOKE_SYNTAX	= 1342;
	public final static int HW_ERROR_SQL_INVOKE_MISSING_VAR_TYPE	= 1344;
	public final static int HW_ERROR_INVALID_SQL_SYNTAX		= 1346;
	public final static int HW_ERROR_FAILED_RLVNTDATA_UPDATE	= 1348;
	public final static int HW_ERROR_INVALID_VARIABLE_SCOPE=1350;
	public final static int HW_ERROR_EMPTY_RLVNTDATA_RECORDSET	= 1352;
	public final static int HW_ERROR_CANNOT_USE_ASTRO		= 1354;
	public final static int HW_ERROR_MULTI_DIM_ARR_USED		= 1356;
	public final static int HW_ERROR_DUPLICATED_SERVERNAME	= 1357;
	public final static int HW_EXPIRED_MAX_CPU				= 1359;
	
	/**
	 * Queue codes occupy 1400 to 1404 contiguously; the QOT codes HW_ERROR_QOT_EXCEPTION_ERROR and
	 * HW_ERROR_QOT_EMPTY_MSG are separate values at 4370 and 4371.
	 */
	public final static int HW_QOT_ENQUEUE_FAILED			= 1400;
	public final static int HW_QOT_ENQUEUEFILE_FAILED		= 1401;
	public final static int HW_QOT_DEQUEUE_FAILED			= 1402;
	public final static int HW_QOT_DEQUEUEFILE_FAILED		= 1403;
	public final static int HW_QOT_NOT_FOUND_MODULE			= 1404;
	
	/**
	 * FIFO codes fill 1500 to 1503 contiguously in declaration order, so 1504 is the next free
	 * value in this block.
	 */
	public final static int 	HW_CANNOT_OPEN_FIFO			= 1500;
	public final static int		HW_CANNOT_WRITE_FIFO		= 1501;
	public final static int		HW_CANNOT_READ_FIFO			= 1502;
	public final static int		HW_CANNOT_CREATE_FIFO		= 1503;

	/**
	 * HW_INSUFFICIENT_MEMORY (2000) is one of three memory codes, alongside WT_INSUFFICIENT_MEMORY
	 * (18547) and HW_ERROR_INSUFFICIENTMEMORY (19033); their values share no pattern, so each must
	 * be named explicitly.
	 */
	public final static int		HW_INSUFFICIENT_MEMORY		= 2000;
	public final static int     HW_NULL_COUNT           	= 2001;

	//	RESERVED
	public final static int		HW_DUPLICATE_PACKET			= 2109;
	/**
	 * Under the RESERVED heading the values run 2109 to 2113 without gaps, while 2100 to 2108 stay
	 * unassigned.
	 */
	public final static int		HW_INVALID_PACKET			= 2110;
	public final static int		HW_TOO_LARGE_PACKET			= 2111;
	public final static int HW_CANNOT_DUPLICATE_HANDLE	= 2112;
	public final static int HW_INVALID_USER_IP			= 2113;

	/**
	 * HW_CANNOT_CREATE_THREAD (2200) and RDB_CANNOT_CREATE_THREAD (5804) are two differently
	 * prefixed codes with matching names and separate values.
	 */
	public final static int 	HW_CANNOT_CREATE_THREAD		= 2200;
	
	/*============================================================================*/
	// <!-- Grant Error --> 
	/*============================================================================*/
	public final static int 	HW_UNAUTHORIZED_FOLDER_VIEW            = 2500;
	/**
	 * Grant codes occupy 2500 to 2520 with no gaps, 21 values: folder permissions 2500 to 2506,
	 * item permissions 2507 to 2518, then the two broad codes 2519 and 2520, so a range test of
	 * 2500 to 2520 selects exactly this group.
	 */
	public final static int 	HW_UNAUTHORIZED_FOLDER_CONTENTS_VIEW   = 2501;
	public final static int 	HW_UNAUTHORIZED_FOLDER_MEMBER_MANAGE   = 2502;
	public final static int 	HW_UNAUTHORIZED_FOLDER_MODIFY          = 2503;
	public final static int 	HW_UNAUTHORIZED_FOLDER_SUBFOLDER_CREATE= 2504;
	public final static int 	HW_UNAUTHORIZED_FOLDER_SUBFOLDER_DELETE= 2505;
	public final static int 	HW_UNAUTHORIZED_FOLDER_SUBFOLDER_MODIFY= 2506;
	public final static int 	HW_UNAUTHORIZED_ITEM_VIEW              = 2507;
	public final static int 	HW_UNAUTHORIZED_ITEM_CREATE            = 2508;
	public final static int 	HW_UNAUTHORIZED_ITEM_DELETE            = 2509;
	public final static int 	HW_UNAUTHORIZED_ITEM_MODIFY            = 2510;
	public final static int 	HW_UNAUTHORIZED_ITEM_INITIATE          = 2511;
	public final static int 	HW_UNAUTHORIZED_ITEM_CHANGE_STATE      = 2512;
	public final static int 	HW_UNAUTHORIZED_ITEM_RECREATE          = 2513;
	public final static int 	HW_UNAUTHORIZED_ITEM_COMPLETE          = 2514;
	public final static int 	HW_UNAUTHORIZED_ITEM_FORWARD           = 2515;
	public final static int 	HW_UNAUTHORIZED_ITEM_UPDATE_COMMENT    = 2516;
	public final static int 	HW_UNAUTHORIZED_ITEM_UPDATE_ATTACH     = 2517;
	public final static int 	HW_UNAUTHORIZED_ITEM_INITIATED_PROCESS = 2518;
	public final static int 	HW_UNAUTHORIZED_FULL_ACCESS            = 2519;
	public final static int 	HW_UNAUTHORIZED_ACCESS             	   = 2520;

	//	Authentication I/O ERROR SERIES 3100
	public final static int HW_INCORRECT_PASSWD				= 3100;
	/**
	 * Authentication codes run contiguously from HW_INCORRECT_PASSWD (3100) to
	 * HW_MASTER_PWD_NOT_EXIST (3122), 23 values, so a range test of 3100 to 3122 selects exactly
	 * this series.
	 */
	public final static int HW_INVALID_SESSION_KEY			= 3101;
	public final static int HW_NO_SUCH_USER					= 3102;
	public final static int HW_NOT_LOGGED_IN				= 3103;
	public final static int HW_ALREADY_LOGIN_OTHER_PLACE	= 3104;
	public final static int HW_ERROR_NULL_PASSWORD			= 3105;
	public final static int HW_CANNOT_USE_THIS_ACCOUNT		= 3106;
	public final static int HW_LOCKED_USER					= 3107;
	public final static int HW_EXPIRED_PASSWORD				= 3108;
	/**
	 * SSO login failures at 3109 and 3110 are separate from the SSO account codes 5914 to 5920 and
	 * from the NT login codes 1292 and 1293; no arithmetic links these numbers.
	 */
	public final static int HW_CANNOT_LOGIN_PKISSO			= 3109;
	public final static int HW_CANNOT_LOGIN_NTSSO			= 3110;
	public final static int HW_CANNOT_LOGIN_LDAP			= 3111; // Disabled or No data / Password mismatch
	public final static int HW_CHANGE_PASSWORD				= 3112;

	/**
	 * Kerberos codes take eight consecutive values, 3113 to 3120, inside the authentication
	 * series; HW_ERROR_KERBEROSDISABLED at 19059 is outside this run.
	 */
	public final static int HW_KERBEROS_NEGOTIATE_MORE		= 3113;
	public final static int HW_KERBEROS_LOGIN_FAIL 			= 3114;
	public final static int HW_KERBEROS_INIT_FAIL			= 3115;
	public final static int HW_KERBEROS_CONTEXT_FAIL		= 3116;
	public final static int HW_KERBEROS_COMPLETE_FAIL		= 3117;
	public final static int HW_KERBEROS_IMPERSONATR_FAIL	= 3118;
	public final static int HW_KERBEROS_REVERT_FAIL			= 3119;
	public final static int HW_KERBEROS_ILLEGAL_IMPERSONATE	= 3120;
	public final static int HW_INCORRECT_CREDENTIAL			= 3121;
	public final static int HW_MASTER_PWD_NOT_EXIST			= 3122;

	/**
	 * HW_NO_MORE_STRING (3210) and HW_ENTRY_ALREADY_PROCESSED (3501) are the only values assigned
	 * between 3123 and 3999.
	 */
	public final static int HW_NO_MORE_STRING				= 3210;

	public final static int HW_ENTRY_ALREADY_PROCESSED		= 3501;

    //	Special ERROR SERIES
	public final static int HW_ERROR_IGNORE_ERROR_CODE	= 4444;


/*============================================================================*/
// <!-- BRM Error --> 
/*============================================================================*/
	public final static int HW_ERROR_INVALID_MSGID= 4000;
	// ADM Error
	public final static int HW_ERROR_NO_DATA=4320;
	/**
	 * ADM codes run from HW_ERROR_NO_DATA (4320) to 4344 with 4323 as the only unused value; the
	 * WFIF codes start at 4350, so this run has room up to 4349.
	 */
	public final static int HW_ERROR_INVALID_FIELD_NAME=4321;
	public final static int HW_ERROR_INVALID_PRTCP=4322;
	public final static int HW_ERROR_INVALID_PROC_CREATOR=4324;
	public final static int HW_ERROR_INVLAID_CONDSEQ=4325;
	public final static int HW_ERROR_EMPTY_VBSCRIPT_DATA=4326;
	public final static int HW_ERROR_EMPTY_WITEM_COMPLETED=4327;
	public final static int HW_ERROR_EMPTY_MAIL_TO=4328;
	public final static int HW_ERROR_EMPTY_MAIL_SENDER=4329;
	public final static int HW_ERROR_EMPTY_MAIL_SUBJECT=4330;
	public final static int HW_ERROR_EMPTY_SQL_DATA=4331;
	public final static int HW_ERROR_NOT_EXIST_PROCAPP=4332;
	public final static int HW_ERROR_INVALID_USRGRP=4333;
	public final static int HW_ERROR_EMPTY_WITEMAPP_COMPLETED=4334;
	/**
	 * HW_ERROR_NO_RECORD_AFFECTED (4335) and HW_DB_NO_AFFECTED (5750) are different values; a
	 * check for either must name it directly.
	 */
	public final static int HW_ERROR_NO_RECORD_AFFECTED=4335;
	public final static int HW_ERROR_INVALID_APPID=4336;
	public final static int HW_ERROR_INVALID_SQL_DELIMITER=4337;
	public final static int HW_ERROR_NO_MORE_VALID_PRTCP=4338;
	public final static int HW_ERROR_RECURSIVE_RESERVED_WORD=4339;
	public final static int HW_ERROR_NO_SUCH_PROCDEF=4340;
	public final static int HW_ERROR_NO_SUCH_WITEMAPP=4341;
	public final static int HW_ERROR_INVALID_TRANSSEQ=4342;
	public final static int HW_ERROR_EMPTY_MERGE_COND=4343;
	public final static int HW_ERROR_EMPTY_SPLIT_COND=4344;





	//	BPR Error
	public final static int HW_ERROR_ALREADY_PROCESS_ACT=4003;
	/**
	 * BPR values begin at 4003 just above and reach 4096, but 4006, 4007 and 4019, declared
	 * further down under no heading, fill gaps in the same span, so both places need checking
	 * before a new 40xx value is chosen.
	 */
	public final static int HW_ERROR_INVALID_ACTSEQ=4005;
	public final static int HW_ERROR_PROCESS_MODIFY_CONFLICT=4009;
	public final static int HW_ERROR_ALREADY_FINISHED_PROCESS=4014;
	public final static int HW_ERROR_ALREADY_CHECKOUT=4030;
	public final static int HW_ERROR_ALREADY_PROCESS_WITEM=4031;
	public final static int HW_ERROR_INVALID_WITEMSEQ=4032;
	public final static int HW_ERROR_WITEM_ON_ASYNC_PROCESS=4033;
	public final static int HW_ERROR_VBSCRIPT_ENGINE_INIT=4034;
	public final static int HW_ERROR_VBSCRIPT_RUN=4036;
	public final static int HW_ERROR_MAIL_COMPONENT_INIT=4037;
	public final static int HW_ERROR_MAIL_COMPONENT_CREATE=4038;
	public final static int HW_ERROR_MAIL_SEND=4039;
	public final static int HW_ERROR_AGENT_EXE_NAME=4040;
	public final static int HW_ERROR_AGENT_EXECUTE=4041;
	public final static int HW_ERROR_EXIST_STARTED_WITEM=4042;
	public final static int HW_ERROR_PROCESS_IN_MODIFY=4043;
	/**
	 * Work-item and activity states use parallel runs in the same order: aborted, terminated,
	 * suspended and dead are 4044 to 4047 for work items and 4051 to 4054 for activities, so each
	 * activity code equals its work-item counterpart plus 7 (4047 + 7 = 4054); nothing in HWError
	 * computes one from the other.
	 */
	public final static int HW_ERROR_ABORTED_WITEM=4044;
	public final static int HW_ERROR_TERMINATED_WITEM=4045;
	public final static int HW_ERROR_SUSPENDED_WITEM=4046;
	public final static int HW_ERROR_DEAD_WITEM=4047;
	public final static int HW_ERROR_INFINITE_LOOP=4048;
	public final static int HW_ERROR_INVALID_PROCDEF_PATH=4049;
	public final static int HW_ERROR_PROCESSDEF_IN_MODIFY=4050;
	public final static int HW_ERROR_ABORTED_ACT=4051;
	public final static int HW_ERROR_TERMINATED_ACT=4052;
	public final static int HW_ERROR_SUSPENDED_ACT=4053;
	public final static int HW_ERROR_DEAD_ACT=4054;
	public final static int HW_ERROR_EXIST_SUBPROC_IN_RUNNING=4055;
	public final static int HW_ERROR_PROCESSDEF_MODIFY_CONFLICT=4056;
	public final static int HW_ERROR_PROCESSDEF_PUBLICATIONSTATE=4057;
	public final static int HW_ERROR_NOT_CHECKOUT_STATE=4058;
	public final static int HW_ERROR_ALREADY_PROCESS_STARTED=4060;
	public final static int HW_ERROR_PROCESS_ERROR_STATE=4061;
	/**
	 * HW_ERROR_JAVA_RUN, HW_ERROR_INVOKE_WEBSERVICE and HW_ERROR_INVOKE_EJB are 4062 to 4064; the
	 * detailed EJB codes from 18000 to 18049 are a separate series, so a check limited to 4064
	 * misses them.
	 */
	public final static int HW_ERROR_JAVA_RUN=4062;
	public final static int HW_ERROR_INVOKE_WEBSERVICE=4063;
	public final static int HW_ERROR_INVOKE_EJB=4064;
	public final static int HW_ERROR_RECALL_REJECTION_DISABLED=4065;
	public final static int HW_ERROR_NO_TRACKING_INFORMATION=4066;
	public final static int HW_ERROR_SUBPROC_EXISTS_IN_PATH=4067;
	
	//	Errors on RECALL wrokitem
	public final static int HW_ERROR_CANT_RECALL_WORKITEM=4070;
	/**
	 * Recall codes take 4070 to 4074 and reject codes 4080 to 4085, each with room above its last
	 * value; HW_ERROR_RECALL_REJECTION_DISABLED (4065) lies outside both runs.
	 */
	public final static int HW_ERROR_CANT_RECALL_NOTCOMPETED_WITEM=4071;
	public final static int HW_ERROR_CANT_RECALL_PROCESSED_WITEM=4072;
	public final static int HW_ERROR_CANT_RECALL_SUBPROC=4073;
	public final static int HW_ERROR_CANT_RECALL_SUBPROC_EXISTS=4074;
	
	//	Errors on REJECT wrokitem
	public final static int HW_ERROR_CANT_REJECT_WORKITEM=4080;
	public final static int HW_ERROR_CANT_REJECT_INVALID_WITEMSTATE=4081;
	public final static int HW_ERROR_CANT_REJECT_SUBPROC=4082;
	public final static int HW_ERROR_CANT_REJECT_SUBPROC_EXISTS=4083;
	public final static int HW_ERROR_CANT_REJECT_COMPLETED_SIBLING=4084;
	public final static int HW_ERROR_CANT_REJECT_SET_CANBEREJECTED=4085;
	
	/**
	 * 4090 to 4096 are contiguous, and 4096 is the highest value in the 4000 to 4099 span.
	 */
	public final static int HW_ERROR_CHANGE_PROP_DIFF_REVISION=4090;
	public final static int HW_ERROR_CHANGE_PROP_ACT_PROCESSED=4091;
	public final static int HW_ERROR_UNPUBLISHABLE_LIST_EXIST=4092;
	public final static int HW_ERROR_DUPLICATE_MDITEM_NAME_EXIST=4093;
	public final static int HW_ERROR_CANT_MODIFY_OLD_OBJECT=4094;
	public final static int HW_ERROR_DUPLICATED_PROJECTNAME_EXIST=4095;
	public final static int HW_ERROR_DUPLICATED_FLDRNAME_EXIST=4096;





	/**
	 * 4006, 4007 and 4019 fall inside the BPR span above, between 4005 and 4009 and before 4030,
	 * though they are declared here; none of these values is repeated elsewhere in HWError.
	 */
	public final static int HW_ERROR_INVALID_CASE_TAG=4006;
	public final static int HW_ERROR_INVALID_SOCKET=4007;
	public final static int HW_ERROR_INVALID_PARAM=4019;

	/**
	 * Session codes are 4401 to 4403 and transaction codes 4404 to 4406, but the trios are ordered
	 * differently: 4401 + 3 is HW_ERROR_NOTCLOSE_TRANS, not the reopen code, so no fixed offset
	 * maps a session code to its transaction counterpart; 4407 stands alone.
	 */
	public final static int HW_ERROR_REOPEN_SESSION=4401;
	public final static int HW_ERROR_NOTOPEN_SESSION=4402;
	public final static int HW_ERROR_NOTCLOSE_SESSION=4403;
	public final static int HW_ERROR_NOTCLOSE_TRANS=4404;
	public final static int HW_ERROR_REOPEN_TRANS=4405;
	public final static int HW_ERROR_NOTOPEN_TRANS=4406;
	public final static int HW_ERROR_NOT_INITIALIZE=4407;
	/**
	 * HW_ERROR_XML_PARSE (4500) is separate from HW_ERROR_PARSINGFAILED (19047) and
	 * HW_LDAP_SYSTEM_PACKAGE_XML_PARSE (18202).
	 */
	public final static int HW_ERROR_XML_PARSE = 4500;

	//	RS Error
	public final static int HW_ERROR_RS_EOF=4600;

  //	DSR Error
  public final static int HW_ERROR_EMPTY_OPEN_PAR = 4200;
  /**
   * DSR codes fill 4200 to 4207, starting with HW_ERROR_EMPTY_OPEN_PAR just above; they sit
   * numerically below the ADM run at 4320 even though they are declared later.
   */
  public final static int HW_ERROR_NOT_CLOSE_PAR = 4201;
  public final static int HW_ERROR_NOT_FACT = 4202;
  public final static int HW_ERROR_NOT_VALID_CHAR = 4203;
  public final static int HW_ERROR_TYPE_MISMATCH = 4204;
  /**
   * HW_ERROR_NOT_FOUND_RLVNTDATA (4205) is a different value from HW_ERROR_NO_SUCH_GRLVNTDATA
   * (1331) and HW_ERROR_NO_SUCH_DRLVNTDATA (1332).
   */
  public final static int HW_ERROR_NOT_FOUND_RLVNTDATA = 4205;
  public final static int HW_ERROR_NOT_NUMBER = 4206;
  public final static int HW_ERROR_NOT_SUPPORTED = 4207;

  //	WFIF Error
  public final static int HW_ERROR_INVALID_PROCESS_INSTANCE_KEY = 4350;
  /**
   * WFIF codes start at HW_ERROR_INVALID_PROCESS_INSTANCE_KEY (4350) and continue through 4355,
   * then 4358; 4356 and 4357 are unassigned, and QOT codes follow at 4370.
   */
  public final static int HW_ERROR_INVALID_PROVIDERID = 4351;
  public final static int HW_ERROR_WFIF_EXCEPTION_ERROR=4352;


  public final static int HW_ERROR_SERVER_NO_ACTIVE = 4353;
  public final static int HW_ERROR_SOAP_ERROR_OCCURED = 4354;
  public final static int HW_ERROR_EMPTY_SOAP_MESSAGE = 4355;
  /**
   * HW_ERROR_MIME_OUT_OF_INDEX (4358) is distinct from WT_MIME_OUT_OF_INDEX_PART (18538) in the
   * WTS series.
   */
  public final static int HW_ERROR_MIME_OUT_OF_INDEX = 4358;


  //	QOT Error
  public final static int HW_ERROR_QOT_EXCEPTION_ERROR        = 4370;
  public final static int HW_ERROR_QOT_EMPTY_MSG              = 4371;


/*============================================================================*/
/*<DB ERROR VALUE : 5700>*/
/*============================================================================*/
	public final static int HW_DB_CANNOT_BEGIN_TRANSACTION	= 5701;
	/**
	 * Database codes under the 5700 heading are sparse, from 5701 to 5786, and 5700 itself is
	 * unassigned, so a range test of 5700 to 5799 covers exactly these entries and nothing from
	 * the RDB run at 5800.
	 */
	public final static int HW_DB_SQL_NO_DATA				= 5706;
	public final static int HW_DB_INVALID_HANDLE			= 5707;
	public final static int HW_DB_SQL_ERROR					= 5708;
	public final static int HW_DB_COMMAND_TIMEOUT			= 5709;
	public final static int HW_DB_NOT_EXIST_COLUMNNAME		= 5711;
	public final static int HW_DB_NOT_EXIST_TABLENAME		= 5713;
	public final static int HW_DB_INTEGRITY_VIOLATION		= 5717;
	public final static int HW_DB_CANNOT_ASSIGN_NULL		= 5720;
	public final static int HW_DB_NO_SUCH_PROCEDURE			= 5722;  
	public final static int HW_DB_CREATE_SYNTAX_ERROR		= 5730;
	public final static int HW_DB_INVALID_DATATYPE			= 5731;
	public final static int HW_DB_DATA_TOO_LARGE			= 5732;
	public final static int HW_DB_NO_MORE_SERVICE			= 5740;
	public final static int HW_DB_NO_AFFECTED				= 5750;
	public final static int HW_DB_INVALID_RECORD_COUNT		= 5760;
	public final static int HW_DB_CANNOT_RESERVE_MORE_CONNECTION	= 5770;
	public final static int HW_DB_END_OF_FILE				= 5780;
	public final static int HW_DB_INSUFFICIENT_HANDLE		= 5782;
	public final static int HW_DB_ACCESS_DENIED				= 5786;

	/**
	 * RDB codes fill 5800 to 5816 with no gaps, 17 values, and 5800 is a code of its own, unlike
	 * the 5700 heading whose base value is unused.
	 */
	public final static int RDB_ERROR_NAVIGATION_PROTOCOL		= 5800;
	/**
	 * End of data has three codes: HW_ERROR_RS_EOF (4600), HW_DB_END_OF_FILE (5780) and
	 * RDB_RESULT_SET_EOF (5801); a loop that stops on one of them does not stop on the others.
	 */
	public final static int RDB_RESULT_SET_EOF					= 5801;
	public final static int RDB_RESULT_SET_BOF					= 5802;
	public final static int RDB_NULL_DATA						= 5803;
	public final static int RDB_CANNOT_CREATE_THREAD			= 5804;
	public final static int RDB_CONNECTION_INVALID				= 5805;
	public final static int RDB_STILL_EXECUTING					= 5806;
	public final static int RDB_NO_RECORD						= 5807;
	public final static int RDB_ALREADY_TRANSACTION_STARTED		= 5808;
	public final static int RDB_TRANSACTION_NOT_STARTED			= 5809;
	public final static int RDB_NOT_LOCAL_CONNECTION			= 5810;
	public final static int RDB_NOT_SUPPORT_FUNCTION			= 5811;
	public final static int RDB_ALREADY_SESSION_OPENED			= 5812;
    public final static int RDB_INVALID_FILTER_OPERATOR         = 5813;
	public final static int RDB_INVALID_FILTER_VALUE            = 5814;
	public final static int RDB_TOO_MANY_ROWS                   = 5815;
	public final static int RDB_PRIMEKEY_MISSED                 = 5816;
	
/*============================================================================*/
/*<DB ERROR VALUE : 5900>*/
/*============================================================================*/
	public final static int HW_ERROR_CANNOT_MODIFY_APPLICATION	= 5901;
	/**
	 * Codes under the 5900 heading start at 5901 and end at 5934, with gaps at 5909, 5918, 5919
	 * and 5921 to 5924; 5900 itself is unassigned.
	 */
	public final static int HW_ERROR_DUPLICATED_GROUPNAME		= 5902;
	public final static int HW_ERROR_TOO_MANY_CHECKOUTS			= 5903;
	public final static int HW_ERROR_ITEM_MOVE_NOT_SUCCESS		= 5904;
	public final static int HW_ERROR_CANNOT_DELETE_CHECKOUT_NODE= 5905;
	public final static int HW_ERROR_INVALID_PARENTDEPT			= 5906;
	public final static int HW_ERROR_INVALID_PARENTFOLDER		= 5907;
	public final static int HW_ERROR_INVALID_FOLDERID			= 5908;
	public final static int HW_ERROR_DUPLICATED_APP_NAME		= 5910;
	public final static int HW_ERROR_DUPLICATED_RESPGRP_NAME	= 5911;
	public final static int HW_ERROR_DUPLICATED_PROCDEF_NAME	= 5912;
	public final static int HW_ERROR_DUPLICATED_USER			= 5913;
	public final static int HW_ERROR_NOT_REGISTER_SSO_USER		= 5914;
	public final static int HW_ERROR_SSO_NULL_PASSWORD			= 5915;
	public final static int HW_ERROR_SSO_INVALID_PASSWORD		= 5916;
	public final static int HW_ERROR_SSO_INVALID_NT_LOGININFO	= 5917;
	public final static int HW_ERROR_SSO_INVALID_ETC_LOGININFO	= 5920;
	public final static int HW_ERROR_GROUP_MANAGER_RULE_GROUP	= 5925;
	public final static int HW_ERROR_GROUP_MANAGER_RULE_PARENTGROUP	= 5926;
	public final static int HW_ERROR_GROUP_MANAGER_RULE_ANYGROUP    = 5927;
	public final static int HW_ERROR_CANNOT_CHECKOUT_DOES_NOT_EXIST = 5928;
	public final static int HW_ERROR_DUPLICATED_NAME_IN_SIBLINGS   =  5929;
	
	/**
	 * 5930 to 5934 continue the same heading after 5929, so a new code here starts at 5935, below
	 * the PKI heading at 6000.
	 */
	public final static int HW_ERROR_DUPLICATED_USER_IN_HIERARCHY   = 5930;
	public final static int HW_ERROR_DUPLICATED_GLOBALVARIABLE_NAME   = 5931;
	public final static int HW_ERROR_ALREADY_USED_GLOBALVARIABLE   = 5932;
	public final static int HW_ERROR_ALREADY_IMPORTED_OBJECT   = 5933;
	public final static int HW_ERROR_CANNOT_DELETE_USED_APPDEF   = 5934;
	

/*============================================================================*/
/*<PKI ERROR VALUE : 6000>*/
/*============================================================================*/
	public final static int HW_NO_SUCH_FILE = 6003;
	/**
	 * Only two values are assigned under the 6000 PKI heading, 6003 and 6007; HW_NO_SUCH_FILE
	 * differs from HW_ERROR_FILENOTFOUND (19007) and its attachment, application, definition and
	 * signature variants at 19037 to 19041.
	 */
	public final static int HW_UNKNOWN_COMMAND	= 6007;

/*============================================================================*/
/*< WTSNetwork Error : 6010 ~ 6099 > */
/*============================================================================*/
	public final static int HW_COMPRESS_FAIL	= 6012;
	/**
	 * Compression codes 6012 and 6013 are the only values inside the 6010 to 6099 span named by
	 * their heading.
	 */
	public final static int HW_UNCOMPRESS_FAIL	= 6013;

/*============================================================================*/
/*<PKI ERROR VALUE : 7000 ~ 9999>*/
/*============================================================================*/
	public final static int HW_ERROR_EXCEPTION_BASE					= 7000;
	/**
	 * HW_ERROR_EXCEPTION_BASE (7000) and this maximum bound an inclusive span of 3000 values;
	 * every code from HW_ERROR_HWCCAPI_EXCEPTION (8000) through HW_ERROR_ENG_EXCEPTION (9600)
	 * falls inside it, so a test of 7000 to 9999 selects this whole group and nothing from other
	 * blocks.
	 */
	public final static int HW_ERROR_EXCEPTION_MAX					= 9999;

	/**
	 * Each wrapped-exception group takes a round base (8000, 8200, 8400, 8600, 8700, 8800, 8900,
	 * 9000) with sub-codes counting up from it: 8601 and 8602 follow 8600, 8701 and 8702 follow
	 * 8700, 8901 and 8902 follow 8900.
	 */
	public final static int HW_ERROR_HWCCAPI_EXCEPTION				= 8000;
	public final static int HW_ERROR_HWSCAPI_EXCEPTION				= 8200;

	public final static int HW_ERROR_HWDBO_XML_EXCEPTION			= 8400;

	public final static int HW_ERROR_HWCSUT_EXCEPTION				= 8600;
	public final static int HW_ERROR_HWCSUT_PKIFILE_EXCEPTION		= 8601;
	public final static int HW_ERROR_HWCSUT_ENCRYPT_EXCEPTION		= 8602;

	public final static int HW_ERROR_HWSUT_EXCEPTION				= 8700;
	public final static int HW_ERROR_HWSUT_PKIFILE_EXCEPTION		= 8701;
	public final static int HW_ERROR_HWSUT_SFILE_EXCEPTION			= 8702;

	public final static int HW_ERROR_HWSPKI_EXCEPTION				= 8800;

	public final static int HW_ERROR_HWSDBUT_EXCEPTION				= 8900;
	public final static int HW_ERROR_HWSDBUT_PKI_EXCEPTION			= 8901;
	public final static int HW_ERROR_HWSDBUT_AUTH_EXCEPTION			= 8902;

	public final static int HW_ERROR_HWPKIEXE_EXCEPTION 			= 9000;
	/**
	 * 9400 and 9401 follow the same base-plus-one pattern, while 9450 and 9600 are single codes
	 * with no sub-codes.
	 */
	public final static int HW_ERROR_SFLDR_EXCEPTION 				= 9400;
	public final static int HW_ERROR_SFLDR_RCAPI_EXCEPTION 			= 9401;

	public final static int HW_ERROR_HWEJB_EXCEPTION 				= 9450;
	public final static int HW_ERROR_ENG_EXCEPTION					= 9600;

/*============================================================================*/
/**< EJB ERROR VALUE >
 * 18000 ~ 18049
 */
/*============================================================================*/
	public final static int HW_ERROR_EJB_BASE_ERROR_VALUE	 				= 18000;
	/**
	 * HW_ERROR_EJB_BASE_ERROR_VALUE and HW_ERROR_EJB_CANNOT_CONNECT_TO_SERVICE both equal 18000,
	 * so a switch listing both as case labels fails to compile, and a value of 18000 cannot tell
	 * the two names apart.
	 */
	public final static int HW_ERROR_EJB_CANNOT_CONNECT_TO_SERVICE			= 18000;
	public final static int HW_ERROR_EJB_NO_EJB_ELEMENT						= 18001;
	public final static int HW_ERROR_EJB_NO_METHOD							= 18002;
	public final static int HW_ERROR_EJB_NOT_SUPPORTED_PARAMETER				= 18003;
	public final static int HW_ERROR_EJB_CANNOT_CONNECT_TO_CONTAINER			= 18004;
	public final static int HW_ERROR_EJB_NAME_NOT_FOUND						= 18005;
	public final static int HW_ERROR_EJB_NO_SUCH_METHOD						= 18006;
	public final static int HW_ERROR_EJB_NOT_SUPPORTED_CONTAINER				= 18007;
	public final static int HW_ERROR_EJB_AUTHENTICATION_FAILED				= 18008;

	/**
	 * 18049 closes an inclusive span of 50 values starting at 18000; the named EJB codes use 18000
	 * to 18008, leaving 18009 to 18048 free inside the span.
	 */
	public final static int HW_ERROR_EJB_MAX_ERROR_VALUE					= 18049;  // Max value

/*============================================================================*/
/*<LDAP ERROR VALUE : 18200 ~ 19199>*/
/*============================================================================*/
	public final static int HW_LDAP_BASE_ERROR_VALUE					= 18200;
	/**
	 * HW_LDAP_BASE_ERROR_VALUE and HW_LDAP_SYSTEM_UNEXPECTED share 18200, with the same switch
	 * limitation as the EJB base. The heading's span up to 19199 also contains the interface codes
	 * from 19000 declared later, so a range test built from that heading matches them too.
	 */
	public final static int HW_LDAP_SYSTEM_UNEXPECTED					= 18200;
	public final static int HW_LDAP_SYSTEM_XERCES_INIT					= 18201;
	public final static int HW_LDAP_SYSTEM_PACKAGE_XML_PARSE			= 18202;
	public final static int HW_LDAP_SYSTEM_PACKAGE_XML_INVALID			= 18203;
	public final static int HW_LDAP_SYSTEM_INVALID_LDAP_OPERATION		= 18204;
	public final static int HW_LDAP_SYSTEM_RECORD_PREPARE				= 18205;
	public final static int HW_LDAP_SYSTEM_UNEXPECTED_LDAP_DATA			= 18206;
	public final static int HW_LDAP_SYSTEM_DATA_NOT_FOUND				= 18207;
	public final static int HW_LDAP_SYSTEM_INVALID_LDAP_DATA			= 18208;
	public final static int HW_LDAP_SYSTEM_INVALID_LDAP_MANAGER			= 18209;
	public final static int HW_LDAP_SYSTEM_INVALID_LDAP_IMPORT			= 18210;
	public final static int HW_LDAP_SYSTEM_NO_DATA_FOUND				= 18211;
	public final static int HW_LDAP_SYSTEM_INVALID_LICENSE_COMBO		= 18212;

	public final static int HW_LDAP_SYSTEM_DUPLICATE_USER_GROUP			= 18213;

	public final static int HW_LDAP_SYSTEM_REQUIRED_FIELD_IS_NULL		= 18214;

	/**
	 * 18216 and 18222 to 18226 are participant replacement codes; 18215 and 18217 to 18221 are
	 * unassigned.
	 */
	public final static int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROCDEF_USER	= 18216;

	public final static int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROCDEF_OU	= 18222;
	public final static int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROCDEF_UG	= 18223;
	public final static int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROC_USER		= 18224;
	public final static int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROC_OU	= 18225;
	public final static int HW_LDAP_SYSTEM_CANNOT_REPLACE_PARTICIPANT_PROC_UG	= 18226;

    /**
     * Values past 18226 are sparse and out of declaration order: 18232, 18234, 18249, 18281, 18291
     * and 18292 are declared first, while the lower run 18250 to 18256 is declared after them.
     */
    public final static int HW_LDAP_SYSTEM_NO_SUCH_OBJECT = 18232;

	public final static int HW_LDAP_SYSTEM_INVALID_DN_SYNTAX = 18234;

	public final static int HW_LDAP_SYSTEM_INVALID_CREDENTIALS = 18249;


	public final static int HW_LDAP_SYSTEM_SERVER_DOWN = 18281;

	public final static int HW_LDAP_SYSTEM_CONNECT_ERROR = 18291;
	public final static int HW_LDAP_SYSTEM_INVALID_TARGET_OU = 18292;

	/**
	 * 18250 to 18256 form a contiguous run lying numerically between
	 * HW_LDAP_SYSTEM_INVALID_CREDENTIALS (18249) and HW_LDAP_SYSTEM_SERVER_DOWN (18281), even
	 * though it is declared last.
	 */
	public final static int HW_LDAP_SYSTEM_INVALID_CONFIGURATION 		= 18250;
	public final static int HW_LDAP_SYSTEM_CONNECTION 					= 18251;
	public final static int HW_LDAP_SYSTEM_AUTH 						= 18252;
	public final static int HW_LDAP_SYSTEM_NO_SUCH_USER 				= 18253;
	public final static int HW_LDAP_SYSTEM_UNKNOWN  	              	= 18254;
	public final static int HW_LDAP_SYSTEM_INVALID_PARAMETER  	        = 18255;
	public final static int HW_LDAP_SYSTEM_DAEMON_CONNECTION_INVALID  	= 18256;

/*============================================================================*/
/**< WTS ERROR VALUE >
 * 18500 ~ 18599
 */
/*============================================================================*/
	public final static int WTS_HTTP_ERROR_BASE	 			= 17900;
	/**
	 * WTS_HTTP_ERROR_BASE, declared just above, is 17900, which is 600 below this first WTS code
	 * and below the EJB span at 18000; every WTS_ and WT_ code lies between 18500 and 18549.
	 */
	public final static int WTS_NULLURI						= 18500;
	public final static int WTS_WASERROR					= 18501;
	public final static int WTS_NONEINADDR					= 18502;
	public final static int WTS_NULLHOSTENTRY				= 18503;
	public final static int WTS_INVALIDSOCKET				= 18504;
	public final static int WTS_CONNECTIONERROR				= 18505;
	public final static int WTS_SENDERROR					= 18506;
	/**
	 * Values skip 18507, 18509, 18512 to 18514, 18521 to 18524, 18527 to 18529 and 18537; the WTS_
	 * and WT_ prefixes interleave within one numeric run rather than marking separate ranges.
	 */
	public final static int WTS_DATARECEIVEERROR			= 18508;
	public final static int WTS_HTTPERRORSTATUS				= 18510;
	public final static int WTS_NULLDATAPARSINGERROR		= 18511;
	public final static int WTS_FILECREATIONERROR			= 18515;
	public final static int WTS_FILEOPENERROR				= 18516;
	public final static int WTS_FILEREADERROR				= 18517;
	public final static int WTS_FILEWRITEERROR				= 18518;
	public final static int WTS_FILECLOSEERROR				= 18519;
	public final static int WTS_FILESEEKERROR				= 18520;
	public final static int WT_URIFORMATERROR				= 18525;
	public final static int WT_INVALIDSOAPMESSAGE			= 18526;

	/**
	 * MIME extraction codes run 18530 to 18536, then 18538 and 18539, with 18537 unassigned.
	 */
	public final static int WT_MIME_EXTRACT_HTTP_HEADER		= 18530;
	public final static int WT_MIME_EXTRACT_FAIL_GLOBALHEADER = 18531;
	public final static int WT_MIME_EXTRACT_FAIL_BODY		= 18532;
	public final static int WT_MIME_EXTRACT_FAIL_STARTID	= 18533;
	public final static int WT_MIME_EXTRACT_FAIL_BOUNDARYSTR= 18534;
	public final static int WT_MIME_EXTRACT_FAIL_CONTENTID	= 18535;
	public final static int WT_MIME_EXTRACT_FAIL_ENCODING	= 18536;
	public final static int WT_MIME_OUT_OF_INDEX_PART		= 18538;
	public final static int WT_MIME_INVALID_PART_ID			= 18539;
	/**
	 * 18540 to 18549 are contiguous and end the series; the WT_ and WTS_ unhandled-exception codes
	 * (18548, 18549) are two different values.
	 */
	public final static int WT_HTTPSENDREQUEST_ERROR		= 18540;
	public final static int WT_HTTPOPENREQUEST_ERROR		= 18541;
	public final static int WT_INTERNETCONNECT_ERROR		= 18542;
	public final static int WT_INTERNETOPEN_ERROR			= 18543;
	public final static int WT_INTERNETWRITEFILE			= 18544;
	public final static int WT_HTTPENDREQUEST				= 18545;
	public final static int WT_INTERNETQUERYDATAAVAILABLE	= 18546;
	public final static int WT_INSUFFICIENT_MEMORY			= 18547;
	public final static int WT_UNHANDLEDEXCEPTION			= 18548;
	public final static int WTS_UNHANDLEDEXCEPTION			= 18549;

/*============================================================================*/
/** < Interface Adaptor DATABASE Error > */
/*============================================================================*/
	public final static int HW_DB_BASE_ERROR_VALUE	 				= 20000;

	/**
	 * HW_DB2_OFFSET_ERROR_VALUE (50000) is the largest value in HWError, above every code
	 * including the 40900-range trigger codes; HW_DB_BASE_ERROR_VALUE (20000), declared just
	 * above, lies below the Oracle, IA database and stored-procedure codes that follow.
	 */
	public final static int HW_DB2_OFFSET_ERROR_VALUE	 				= 50000;


/**	IA DATABASE Error  */
/*============================================================================*/
	public final static int HW_ERROR_PARENT_NOT_FOUND				= 22291;
	/**
	 * HW_ERROR_PARENT_NOT_FOUND (22291, declared just above) and this code exceed
	 * HW_DB_BASE_ERROR_VALUE by 2291 and 2292, but both are written as literals rather than
	 * computed from the base, so changing the base leaves them unchanged.
	 */
	public final static int HW_ERROR_FOREIGN_KEY_CONSTRAINT			= 22292;


/*============================================================================*/
/** < SQL SRP ERROR VALUE >
* 40501 ~ 40599
*/
/*============================================================================*/
	public final static int HW_ERROR_CHECK_PARENTDEPTLIST			= 40501;
	/**
	 * SQL SRP codes run 40501 to 40537 under a heading that reaches 40599; 40522 to 40525 and
	 * 40536 are unassigned.
	 */
	public final static int HW_ERROR_COPY_PROCDEF					= 40502;
	public final static int HW_ERROR_COPY_APP						= 40503;
	public final static int HW_ERROR_COPY_RESPGRP					= 40504;
	public final static int HW_ERROR_CREATE_AUDIT					= 40505;

	//	DELETE_MEMBER group
	public final static int HW_ERROR_CANNOT_DELETE_MEMBER_BY_MANAGER	= 40506;
	/**
	 * Member-deletion codes occupy 40506 to 40512 across two comment groups, seven consecutive
	 * values; HW_ERROR_CANNOT_DELETE_MEMBER_UGH (40518) and the checkout variants 40527 and 40528
	 * are further member-deletion codes outside that run.
	 */
	public final static int HW_ERROR_CANNOT_DELETE_MEMBER_BY_USERGROUP	= 40507;
	public final static int HW_ERROR_CANNOT_DELETE_MEMBER_BY_PROCDEF		= 40508;
	public final static int HW_ERROR_CANNOT_DELETE_MEMBER_BY_PROC			= 40509;

	//	Additional conditions for delete member
	public final static int HW_ERROR_CANNOT_DELETE_MEMBER_BY_WITEM		= 40510;
	public final static int HW_ERROR_CANNOT_DELETE_MEMBER_BY_CHECKOUT	= 40511;
	public final static int HW_ERROR_CANNOT_DELETE_MEMBER_BY_SURROGATER = 40512;

	//	DELETE_PROCDEF group (2)
	public final static int HW_ERROR_DELETE_PROCDEF_FOUND_PROC		= 40513;
	/**
	 * 40513 and 40514 are procedure-definition deletion codes;
	 * HW_ERROR_DELETE_PROCDEF_FOUND_WEBSERCICE (40529) is a third such code, declared apart from
	 * them.
	 */
	public final static int HW_ERROR_DELETE_PROCDEF_FOUND_SUBPROC	= 40514;

	//	respgrp
	public final static int HW_ERROR_CANNOT_DELETEMARK_RESPGRP = 40515;

	//	checkin documentitem
	public final static int HW_ERROR_CANNOT_CHECKIN = 40516;

	//	for checkout documentitem
	public final static int HW_ERROR_CANNOT_CREATE_DOCUMENT = 40517;

	public final static int HW_ERROR_CANNOT_DELETE_MEMBER_UGH = 40518;

	//for Hierarchy_group
	public final static int HW_ERROR_CANNOT_COPY_UGH_NO_SOURCE = 40519;
	/**
	 * Hierarchy group copy codes are 40519 to 40521, contiguous.
	 */
	public final static int HW_ERROR_CANNOT_COPY_UGH_DUP_NAME = 40520;
	public final static int HW_ERROR_CANNOT_COPY_UGH_TOO_MANY = 40521;

	public final static int HW_ERROR_INVALID_PARENT_USRGRPID= 40526;

	public final static int HW_ERROR_CANNOT_DEL_MEMBER_PD_CHECKOUT = 40527;
	public final static int HW_ERROR_CANNOT_DEL_MEMBER_PI_CHECKOUT = 40528;

	public final static int HW_ERROR_DELETE_PROCDEF_FOUND_WEBSERCICE = 40529;
	
	public final static int HW_ERROR_INSUFFICIENT_CAL_DATA = 40530;

	public final static int HW_ERROR_CANNOT_DEL_AUTH_GRP = 40531;

	public final static int HW_ERROR_CANNOT_INSERT_BASETEMPLATE = 40532;	//APPTEMPLATE
	public final static int HW_ERROR_PARENTTEMPLATE_IS_NOT_EXIST = 40533;	//PARENT TEMPLATE NOT EXIST
	public final static int HW_ERROR_DUPLICATE_NAME = 40534;
	public final static int HW_ERROR_SUBHIERARCHY_EXIST = 40535;
	public final static int HW_ERROR_DUPLICATETEMPLATENAME_EXIST = 40537;
/*============================================================================*/
/** < TBR ERROR VALUE >
* 40800 ~ 40899
*/
/*============================================================================*/
	//	for human

	public final static int HW_ERROR_CANNOT_REMOVE_APPLICATION = 40800;	//프로시져에서 생성된 애플리케이션이 쓰고 있을때
	/**
	 * TBR codes run contiguously from HW_ERROR_CANNOT_REMOVE_APPLICATION (40800) to 40817, 18
	 * values within the heading's 40800 to 40899 span, although the block is declared before the
	 * lower 40700 SRP block.
	 */
	public final static int HW_ERROR_CANNOT_MODIFY_ATTACH = 40801;	//첨부화일이 attach 되어 있을 때
	public final static int HW_ERROR_CANNOT_DELETE_FOLDER = 40802;	//하위 노드나, DB-PROCDEF가 존재할 때
	public final static int HW_ERROR_CANNOT_DELETE_JOBTITLE = 40803;	//DB-MEMBER 가 직분을 쓰고 있을 때
	public final static int HW_ERROR_INVALID_JOBTITLEID_MEMBER_BIDR = 40804;	//MEMBER 생성 시 jobtitleid 가 관리 범위를 넘어섰을 때
	public final static int HW_ERROR_CANNOT_ADD_MEMBER_BY_DUPLICATE_LOGINID = 40805;	//	loginid 가 중복되었을 때
	public final static int HW_ERROR_CANNOT_ADD_MEMBER_BY_INVALID_LOGINID = 40806;	//	loginid 가 관리 범위를 넘어섰을 때
	/**
	 * Jobtitle range codes for members are 40804 for creation and 40807 for modification; they are
	 * not adjacent, so the two login ID codes 40805 and 40806 sit between them.
	 */
	public final static int HW_ERROR_INVALID_JOBTITLEID_MEMBER_BUR = 40807;	//MEMBER 수정 시 jobtitleid 가 관리 범위를 넘어섰을 때
	public final static int HW_ERROR_CANNOT_INSERT_PROCAPPDEF = 40808;
	public final static int HW_ERROR_CANNOT_MODIFY_PROCAPPDEF = 40809;
	public final static int HW_ERROR_CANNOT_DELETE_RESPGRP = 40810;	//프로시져에서 생성된 애플리케이션이 쓰고 있을때
	public final static int HW_ERROR_DUPLICATE_PROCS_CUSTOMID = 40811;	//프로시져에 customid 가 중복 되었을 때
	
	/**
	 * 40812 to 40817 extend the TBR run without gaps, so 40818 is the next free value.
	 */
	public final static int HW_ERROR_CANNOT_DELETE_ZERO_MEMBERID = 40812;
	public final static int HW_ERROR_INVALID_INSTANCE_FOLDER = 40813;
	public final static int HW_ERROR_INVALID_ARCHIVE_FOLDER = 40814;
	
	public final static int HW_ERROR_CANNOT_DELETE_DMSVR_USED_IN_PD = 40815;
	
	public final static int HW_ERROR_CANNOT_DELETE_DMSVR_USED_IN_PI = 40816;
	
	public final static int HW_ERROR_CANNOT_DELETE_EJBCONNECTION = 40817;
	
/*============================================================================*/
/** < SRP ERROR VALUE >
* 40700 ~ 40799
*/
/*============================================================================*/
//	COMMON Error Code
	public final static int HW_ERROR_SP_CHECK_PARENTDEPTLIST			= 40700;
	/**
	 * SRP codes begin at HW_ERROR_SP_CHECK_PARENTDEPTLIST (40700, declared just above), a
	 * different value from HW_ERROR_CHECK_PARENTDEPTLIST (40501); SP_ names such as 40704 to 40707
	 * repeat SQL SRP names at 40502 to 40505, and each pair holds two distinct numbers.
	 */
	public final static int HW_ERROR_SP_CHECK_PROC_DEAD					= 40701;
	public final static int HW_ERROR_SP_CHECK_TRANS_COMPLETE			= 40702;
	public final static int HW_ERROR_SP_CHECK_TRANS_DEAD				= 40703;
	public final static int HW_ERROR_SP_COPY_PROCDEF					= 40704;
	public final static int HW_ERROR_SP_COPY_APP						= 40705;
	public final static int HW_ERROR_SP_COPY_RESPGRP					= 40706;
	public final static int HW_ERROR_SP_CREATE_AUDIT					= 40707;
	public final static int HW_ERROR_SP_CREATE_INSTANCE					= 40708;
	public final static int HW_ERROR_SP_DELETE_MEMBER					= 40709;
	public final static int HW_ERROR_SP_DELETE_ACTAPP					= 40710;
	public final static int HW_ERROR_SP_DELETE_PROC						= 40711;
	public final static int HW_ERROR_SP_DELETE_PROCDEF					= 40712;
	public final static int HW_ERROR_SP_DELETE_WITEMAPP					= 40713;
	public final static int HW_ERROR_SP_GET_ID							= 40714;
	public final static int HW_ERROR_SP_GET_MINBURDEN_PRTCP				= 40715;
	public final static int HW_ERROR_SP_DELETE_RESPGRP					= 40716;
	public final static int HW_ERROR_SP_SET_ACT_OVERDUE					= 40717;
	public final static int HW_ERROR_SP_SET_PROC_OVERDUE				= 40718;
	public final static int HW_ERROR_SP_SET_WITEM_OVERDUE				= 40719;
	public final static int HW_ERROR_SP_SET_WITEMAPP_PKITYPE			= 40720;
	public final static int HW_ERROR_SP_UPDATE_ACTAPPDEF				= 40721;
	public final static int HW_ERROR_SP_UPDATE_PROCAPPDEF				= 40722;
	public final static int HW_ERROR_SP_UPDATE_PROCAPP					= 40723;
	/**
	 * 40700 to 40725 are contiguous; the version group resumes at 40730 after four unused values.
	 */
	public final static int HW_ERROR_SP_DELETE_PROC_RECYCLEBIN          = 40724;
	public final static int HW_ERROR_SP_GET_WITEM_INFO                  = 40725; 
	//	VERSION_APP group
	public final static int HW_ERROR_SP_VA_CREATE_DOCUMENT				= 40730;
	/**
	 * From 40730 the values have gaps at 40736, 40739 and 40743, and 40744 is the highest SRP
	 * code.
	 */
	public final static int HW_ERROR_SP_VA_CHECKIN						= 40731;
	public final static int HW_ERROR_SP_GET_MYMANAGER					= 40732;
	public final static int HW_ERROR_SP_SET_ADHOC_CMPLTUSR              = 40733;
	public final static int HW_ERROR_SP_INIT_OVERDUE                    = 40734;
	public final static int HW_ERROR_SP_COPY_USRGRP_HIERARCHY           = 40735;
	public final static int HW_ERROR_SP_CHECK_PARENTUSRGRPLIST          = 40737;
	public final static int HW_ERROR_SP_GET_MYMANAGER_UGH				= 40738;
	public final static int HW_ERROR_SP_CREATE_GRLVNTDATA_AUDIT         = 40740;
	public final static int HW_ERROR_SP_CREATE_LDAP_AUDIT               = 40741;
	public final static int HW_ERROR_SP_INIT_PROJECT		    		= 40742;
	public final static int HW_ERROR_SP_DELETE_PROJECT		    		= 40744;
/*============================================================================*/
/** < TR ERROR VALUE >
* 40900 ~ 40999
*/
/*============================================================================*/
	public final static int HW_ERROR_TR_EXCPT_ADR						= 40900;
	/**
	 * TR codes run 40900 to 40929 with no gaps, then 40931 and 40933, leaving 40930 and 40932
	 * unassigned.
	 */
	public final static int HW_ERROR_TR_FLDRLIST_BDR					= 40901;
	public final static int HW_ERROR_TR_JOBTITLE_BDR					= 40902;
	public final static int HW_ERROR_TR_MEMBER_BIDR						= 40903;
	public final static int HW_ERROR_TR_MEMBER_BUR						= 40904;
	public final static int HW_ERROR_TR_RESPGRP_BDR						= 40905;
	public final static int HW_ERROR_TR_RLVNTDATA_BUR					= 40906;
	public final static int HW_ERROR_TR_RLVNTDATADEF_BUR				= 40907;
	public final static int HW_ERROR_TR_ATTACH_BIDR						= 40908;
	public final static int HW_ERROR_TR_PROCAPPDEF_BIUR					= 40909;
	public final static int HW_ERROR_TR_APPTMPLT_BDR					= 40910;
	public final static int HW_ERROR_TR_WITEM_BUR						= 40911;
	public final static int HW_ERROR_TR_ACT_BUR							= 40912;
	public final static int HW_ERROR_TR_CMNT_BIDR						= 40913;
	public final static int HW_ERROR_TR_PRTCP_BIR						= 40914;
	public final static int HW_ERROR_TR_WITEMAPP_BUR					= 40915;
	public final static int HW_ERROR_TR_JOBTITLE_BUR					= 40916;
	public final static int HW_ERROR_TR_VER_BIR							= 40917;
	public final static int HW_ERROR_TR_WITEM_BIDR						= 40918;
	public final static int HW_ERROR_TR_RLVNTDATA_BIDR					= 40919;

	public final static int HW_ERROR_TR_APPTMPLT_BIR					= 40920;
	public final static int HW_ERROR_TR_APPTMPLT_AUR					= 40921;
	public final static int HW_ERROR_TR_RESPGRPDEF_BDR					= 40922;
	public final static int HW_ERROR_TR_QUEUEERRLOG_BIR					= 40923;
	public final static int HW_ERROR_TR_MEMBERINFO_BIDR					= 40924;
	public final static int HW_ERROR_TR_PROCS_BIUR						= 40925;

	public final static int HW_ERROR_TR_USRGRPPRTCP_BIR					= 40926;
	

	
	public final static int HW_ERROR_TR_MEMBERINFO_BUR					= 40927;
	public final static int HW_ERROR_TR_ORGMANAGERLIST_BIR				= 40928;
	public final static int HW_ERROR_TR_VA_SVR_BDR						= 40929;
	
	public final static int HW_ERROR_TR_GRLVNTDATA_BIUR			    	= 40931;
	public final static int HW_ERROR_TR_DRLVNTDATA_BIUR			    	= 40933;
 
/*============================================================================*/
/* ORACLE Error */
/*============================================================================*/
	public final static int HW_ERROR_ORACLE_TABLE			 			= 20903;
	/**
	 * Oracle-group values 20903, 21400, 24031, 24045 and 26550 lie between HW_DB_BASE_ERROR_VALUE
	 * (20000) and the 40000s codes and collide with no other constant; like the IA database codes,
	 * they are plain literals.
	 */
	public final static int HW_ERROR_ORACLE_NULL			 			= 21400;
	public final static int HW_ERROR_ORACLE_SGA			 				= 24031;
	public final static int HW_ERROR_ORACLE_RECOMPILE					= 24045;
	public final static int HW_ERROR_ORACLE_PLSQL			 			= 26550;

/*============================================================================*/
/**< AXWFIF for IA ERROR VALUE >
 * 19000 ~ 19199
 */
/*============================================================================*/
	/**
	COMMON Error Code : 19000~19029
	**/
	public final static int HW_ERROR_INVALIDARGUMENT			= 19000;
	/**
	 * Common interface codes fill 19000 to 19029 with no gaps, 30 values, matching the range in
	 * their heading.
	 */
	public final static int HW_ERROR_CANNOTCREATECOMPONENT		= 19001;
	public final static int HW_ERROR_INVALIDITEMINDEX			= 19002;
	public final static int HW_ERROR_INVALIDFIELDNAME			= 19003;
	public final static int HW_ERROR_NULLRECORDSETPOINTER		= 19004;
	public final static int HW_ERROR_NULLFIELDSPOINTER			= 19005;
	public final static int HW_ERROR_NULLINTERFACEPOINTER		= 19006;
	public final static int HW_ERROR_FILENOTFOUND				= 19007;
	public final static int HW_ERROR_GENERALDBERROR				= 19008;
	public final static int HW_ERROR_UNCHECKOUTUPDATE			= 19009;
	public final static int HW_ERROR_COLLECTIONCORRUPT			= 19010;
	public final static int HW_ERROR_NOITEMINCOLLECTION			= 19011;
	public final static int HW_ERROR_LOGINFAILED				= 19012;
	/**
	 * HW_ERROR_NULLPASSWORD (19013) has counterparts with separate values, HW_ERROR_NULL_PASSWORD
	 * (3105) and HW_ERROR_SSO_NULL_PASSWORD (5915), so each empty-password case needs its own
	 * comparison.
	 */
	public final static int HW_ERROR_NULLPASSWORD				= 19013;
	public final static int HW_ERROR_INVALIDFILTEROPERATOR		= 19014;
	public final static int HW_ERROR_INVALIDVALUETYPE			= 19015;
	public final static int HW_ERROR_MISMATCHEDDEFVALUE			= 19016;
	public final static int HW_ERROR_INVALIDPROFVALUETYPE		= 19017;
	public final static int HW_ERROR_NOTALLOWEDACTION			= 19018;
	public final static int HW_ERROR_SAMEPASSWORD				= 19019;
	public final static int HW_ERROR_NOTNULLFIELD				= 19020;
	public final static int HW_ERROR_NOTPUBLISHED				= 19021;
	public final static int HW_ERROR_NOTREGISTEREDUSER			= 19022;
	public final static int HW_ERROR_ORGSWAPERROR				= 19023;
	public final static int HW_ERROR_EMPTYFILTER				= 19024;
	public final static int HW_ERROR_DUPLICATELOGINID			= 19025;
	public final static int HW_ERROR_TOOLONGSTRING				= 19026;
	public final static int HW_ERROR_CASERVERLOGINFAILED		= 19027;
	public final static int HW_ERROR_NOTLOGGEDONCASERVER		= 19028;
	public final static int HW_ERROR_CANNOTCREATECAOBJECT		= 19029;
	/**
	SUT, SPKI Error Code : 19030~19049
	**/
	public final static int HW_ERROR_NOPARTICIPANT				= 19030;
	/**
	 * SUT and SPKI codes run 19030 to 19048, skip 19049, then continue 19050 to 19053 past the
	 * 19049 end written in their heading, so a range test using the heading's bounds leaves those
	 * four out.
	 */
	public final static int HW_ERROR_INCOMPLETEMANDATORY		= 19031;
	public final static int HW_ERROR_PKIDISABLED				= 19032;
	public final static int HW_ERROR_INSUFFICIENTMEMORY			= 19033;
	public final static int HW_ERROR_INVALIDFILESIZE			= 19034;
	public final static int HW_ERROR_FILEOPENERROR				= 19035;
	public final static int HW_ERROR_INVALIDPASSWORD			= 19036;
	public final static int HW_ERROR_FILENOTFOUND_ATTACH		= 19037;
	public final static int HW_ERROR_FILENOTFOUND_APP			= 19038;
	public final static int HW_ERROR_FILENOTFOUND_APPDEF		= 19039;
	public final static int HW_ERROR_FILENOTFOUND_SIGN			= 19040;
	public final static int HW_ERROR_FILENOTFOUND_PROCDEF		= 19041;
	public final static int HW_ERROR_FOLDERTYPEMISMATCHED		= 19042;
	public final static int HW_ERROR_NOTARRAYCOLLECTION			= 19043;
	public final static int HW_ERROR_INVALIDSESSION				= 19044;
	public final static int HW_ERROR_VIOLATEPASSWORDRULE		= 19045;
	public final static int HW_ERROR_INVALIDPROPERTYNAME		= 19046;
	public final static int HW_ERROR_PARSINGFAILED				= 19047;
	public final static int HW_ERROR_FILEHANDLINGERROR        	= 19048;
	public final static int HW_ERROR_PKI_DEFFERENT_USER			= 19050;
	public final static int HW_ERROR_CANNOTOPENPROCESSTOKEN		= 19051;
	public final static int HW_ERROR_INVALIDSID					= 19052;
	public final static int HW_ERROR_INVALIDLOGINID				= 19053;

	
	/**
	 * 19054 to 19059 continue the same numbering without gaps after 19053.
	 */
	public final static int HW_ERROR_NOT_SUPPORTED_OPTION		= 19054;
	/** MIGRATION FUNCTION **/
	public final static int HW_ERROR_CUSTOM_ID_REQUIRED 		= 19055;
	public final static int HW_ERROR_MANDATORY_ATTACH_COUNT		= 19056;
	public final static int HW_ERROR_INVALIDFILTERTABLENAME = 19057;
	public final static int HW_ERROR_INVALIDFILTERVALUE = 19058;
	public final static int HW_ERROR_KERBEROSDISABLED = 19059;

	/**
	 * HW_ERROR_INVALID_SERVER_IP (19201) and 19202 lie just above the 19199 top of the interface
	 * heading, and differ from HW_INVALID_LICENSE_SERVERIP (1308) and HW_INVALID_SERVER_INFO
	 * (1296).
	 */
	public final static int HW_ERROR_INVALID_SERVER_IP				= 19201;
	public final static int HW_ERROR_INVALID_SERVER_PORT			= 19202;
	
	/** EXCEPTION 1000 XML WFIF ERROR **/
	public final static int HW_ERROR_INVALIDFUNCTIONNAME		= 19850;
	/**
	 * XML interface codes are 19850 to 19856 and 19859, leaving 19857 and 19858 unassigned;
	 * HW_ERROR_INVALIDFILTERXML here is not HW_ERROR_INVALID_FILTERXML at 1324.
	 */
	public final static int HW_ERROR_HWSA_EXCEPTIONERROR		= 19851;
	public final static int HW_ERROR_INVALIDSESSIONINFOXML 		= 19852;
	public final static int HW_ERROR_INVALIDFILTERXML		 	= 19853;
	public final static int HW_ERROR_INVALIDFILESXML		= 19854;
	public final static int HW_ERROR_INVALIDFILTERFIELDNAME = 19855;
	public final static int HW_ERROR_INVALIDFILENAME = 19856;
	public final static int HW_ERROR_UNDEFINED_LANGUAGE = 19859;
	
	/** EXCEPTION HWS ERROR VALUE : RESERVE **/
	public final static int HW_ERROR_INVALIDPROTOCOL		= 19990;
	/**
	 * The reserve block fills 19990 to 19999 with no gaps, ten values ending at the top of the
	 * 19000s.
	 */
	public final static int HW_ERROR_HWSA_SOAP_EXCEPTION	= 19991;
	public final static int HW_ERROR_OBSOLETEAPI			= 19992;
	public final static int HW_ERROR_EXCEPTIONERROR			= 19993;
	public final static int HW_ERROR_XMLRS_EXCEPTIONERROR	= 19994;
	public final static int HW_ERROR_HWSO_EXCEPTIONERROR	= 19995;
	public final static int HW_ERROR_NOTIMPLEMENTED			= 19996;
	public final static int HW_ERROR_HWCO_EXCEPTIONERROR	= 19997;
	public final static int HW_ERROR_HWO_EXCEPTIONERROR		= 19998;
	/**
	 * 19999 is the highest code below HW_DB_BASE_ERROR_VALUE (20000); the next assigned code above
	 * it is HW_ERROR_ORACLE_TABLE at 20903.
	 */
	public final static int HW_ERROR_HWO_UNKNOWNERROR		= 19999;
}
