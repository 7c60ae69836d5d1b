package com.hs.bf.hwsa;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * HWSession over TCP. Every call parses sessionInfoXML into credentials and a server address,
 * builds a new HWServiceStub with its own TcpConnectionSource, and makes one stub call. Shared
 * rules: an invalid argument throws HWException(19000); a non-zero stub return code is thrown as
 * HWException with that same code; any other exception becomes 19851. If getSessionInfo returns
 * false, a method returns null, or does nothing if it is void, without throwing.
 */
public class HWSessionTCPImpl implements HWSession
{
	/**
	 *  Calendar 관련 메소드
	 */
	// 캘린더 수정
	public void updateCalendars ( String sessionInfoXML, byte[] calendarHeaderXML, 
		byte[] calendarsRSXML, byte[] memberCalendarsRSXML ) throws HWException
	{
		// All three byte arrays must be non-null. Each is written to its own HNetFile, and all
		// three files are sent to the server in the order header, calendars, member calendars.
		logger.debug("[HWSessionTCPImpl] updateCalendars");

		// These buffers are out-parameters that getSessionInfo fills from sessionInfoXML.
		// serverPort arrives as text and is converted with getIntFromString when the connection is
		// built.
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
			 	- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 	- calendarHeaderXML 는  null 이면 안된다.
			 	- calendarsRSXML 는  null 이면 안된다.
			 	- memberCalendarsRSXML 는  null 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!" );
				throw new HWException ( 19000 );
			}
			if ( calendarHeaderXML == null )
			{
				logger.error ( "calendarHeaderXML == null" );
				throw new HWException ( 19000 );
			}
			if ( calendarsRSXML == null )
			{
				logger.error ( "calendarsRSXML == null" );
				throw new HWException ( 19000 );
			}
			if ( memberCalendarsRSXML == null )
			{
				logger.error ( "memberCalendarsRSXML == null" );
				throw new HWException ( 19000 );
			}
			logger.debug ( "updateCalendars() calendarHeaderXML=" +
						HWUtil.getStringFromBytes ( calendarHeaderXML ) +
						", calendarsRSXML=" +
						HWUtil.getStringFromBytes ( calendarsRSXML ) +
						", memberCalendarsRSXML=" +
						HWUtil.getStringFromBytes ( memberCalendarsRSXML ));
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();

				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				// setSocketPoolEnabled(false) above is a static call, so it applies to
				// TcpConnectionSource as a class and not only to this connection. Every method
				// here repeats it before building its own source.
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );							
							

				/*
				 * 4. calendarHeaderXML, calendarsRSXML, memberCalendarsRSXML로 부터
				 		* 	temp파일을 생성하고 
				 	* 각각의 HNetFile을 생성한다.
				 * 5. HWServiceStub의 updateCalendars 호출한다. 파라미터로는
				 	*	userID,  password,  calendarHeaderFile, calendarFile, memberCalFile순이다
				 */
				HNetFile calendarHeaderFile = HWUtil.setBytesToHNetFile ( calendarHeaderXML );
				// The order of these three files must match the parameter order of
				// hStub.updateCalendars. Swapping two of them sends the wrong data without any
				// error.
				HNetFile calendarFile = HWUtil.setBytesToHNetFile ( calendarsRSXML );
				HNetFile memberCalFile = HWUtil.setBytesToHNetFile ( memberCalendarsRSXML ) ;
				int nRetCode = hStub.updateCalendars( userID.toString(), 
											password.toString(), 
											calendarHeaderFile,
											calendarFile,
											memberCalFile ); 
				// Temp files are deleted before nRetCode is checked, so a non-zero server code
				// still removes them before the exception is thrown.
				logger.debug ( "updateCalendars() returnCode=" + nRetCode );
				/*
				 * 7. 생성한 모든 HNetFile 파일들을 삭제한다. 즉 HWUtil.deleteOneHNetFile
				 */
				HWUtil.deleteOneHNetFile(calendarHeaderFile);
				HWUtil.deleteOneHNetFile(calendarFile);
				HWUtil.deleteOneHNetFile(memberCalFile);
				/*
				 * 8. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
			}
		}
		catch ( HWException e )
		{
			// HWException is rethrown unchanged so that 19000 and server return codes reach the
			// caller as they are, instead of being replaced by 19851 in the generic handler below.
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			// Any other exception, such as a connection or file error, becomes the single code
			// 19851. The cause is only logged and is not attached to the thrown exception.
			throw new HWException ( 19851 );
		}
	}
	// 캘린더 삭제
	public void deleteCalendar ( String sessionInfoXML, 
		String memberID ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] deleteCalendar");

		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// memberID is not checked here and is passed to the server as given.
			logger.debug ( "deleteCalendar() memberID=" +
							memberID );
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();

				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );	

				/*
				 * 4.  HWServiceStub의 deleteCalendar 호출하다. 파라미터로는
				 	*	userID,  password,  memberID 이다
				 */
				int nRetCode = hStub.deleteCalendar( userID.toString(), 
											password.toString(), 
											memberID); 
				logger.debug ( "deleteCalendar() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
			}
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 캘린더 복사
	public void copyCalendar ( String sessionInfoXML, 
		String sourceMemberID, String targetMemberID ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] copyCalendar");

		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// Neither member ID is checked here. Both go to the server exactly as given.
			logger.debug ( "copyCalendar() sourceMemberID=" + sourceMemberID + 
							", targetMemberID=" + targetMemberID );
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();

				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );	

				/*
				 * 4.  HWServiceStub의 copyCalendar 호출하다. 파라미터로는
				 	*	userID,  password,  sourceMemberID, targetMemberID이다
				 */
				int nRetCode = hStub.copyCalendar( userID.toString(), 
											password.toString(), 
											sourceMemberID,
											targetMemberID); 
				logger.debug ( "copyCalendar() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
			}
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}

	public InputStream getWorkitemSigns ( 	String sessionInfoXML, 
					String workitemServerID,
					int	processID,
					int	workitemSequence	) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getWorkitemSigns");

		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		StringBuffer scrpit = new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			logger.debug ( "getWorkitemSigns() workitemServerID=" + workitemServerID 
					+ ", processID=" + processID 
					+ ", workitemSequence=" + workitemSequence);

			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				// 스크립트: workitemServerID + (char)11 + processID
				scrpit.append( workitemServerID );
					// Separator between the two script fields is char 11 (vertical tab). Example:
					// workitemServerID "S1" and processID 42 give the script "S1", then char 11,
					// then "42".
					scrpit.append( (char)11 );
				scrpit.append( processID );

				logger.debug ( "getWorkitemSigns() script=" + scrpit.toString() );

				// The returned resultSetXML is in memory, so the stream handed back needs no
				// connection or file to stay open.
				byte[] resultSetXML = HWUtil.getQueryResult( serverAddress.toString(), 
											HWUtil.getIntFromString ( serverPort.toString() ),
											userID.toString(), 
											password.toString(),
											"",
											1039, 
											scrpit.toString(), 
											"",
											false,
											"HWSigns");

				logger.debug ( "getWorkitemSigns() resultSetXML=" + HWUtil.getStringFromBytes ( resultSetXML ) );

				// 결과가 유효하지 않으면 null을 반환한다.
				if(HWUtil.isValid( resultSetXML ) == false )
					return null;

				// byte[] to InputStream
				return new ByteArrayInputStream ( resultSetXML );	

			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}


	/**
	 *  프로세스 관련 메소드
	 */	
	// 프로세스 다운로드 - 일반 프로세스
	public String[] downloadProcess(
		String sessionInfoXML, String processServerID,
		int processID, int version ) throws HWException
	{
		return downloadProcess( sessionInfoXML, processServerID,
			processID, version, false );
	}
	// 프로세스 다운로드 - isArchive 값은 전달하지 않고 항상 false로 호출한다.
	public String[] downloadProcess( 
		String sessionInfoXML, String processServerID,
		int processID, int version, boolean isArchive ) throws HWException
	{
		return downloadProcess( sessionInfoXML, processServerID,
			processID, version, false, 0 );
	}
	// 프로세스 다운로드
	public String[] downloadProcess(
		String sessionInfoXML, String processServerID,
		int processID, int version, boolean isArchive, int nOption ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadProcess");

		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			logger.debug ( "downloadProcess() processServerID=" + processServerID + 
							", processID=" + processID +
							", processVersion=" + version +
							", isArchive=" + isArchive +
							", option=" + nOption );
			// 1. 임시파일 2개 생성
			HNetFile defFile = new HNetFile(true);
			// Both HNetFiles are built before getSessionInfo runs, so they exist even on the null
			// return path. On success their paths are returned to the caller, and this method
			// never deletes them.
			HNetFile zipFile = new HNetFile(true);

			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();

				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );	

				/*
				 * 4.  HWServiceStub의 downloadProcInstance 호출하다. 파라미터로는
				 	*	userID,  password,  processServerID, processID, isArchive, nOption, defFile, zipFile이다
				 */
				int nRetCode = hStub.downloadProcInstance ( userID.toString(), password.toString(),
								processServerID, processID, isArchive, nOption, defFile, zipFile);						
				logger.debug ( "downloadProcess() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );

				/*
				 * 9. 결과 화일의 path를 return한다.
				 */
				String [] path = new String[2];
				// Index 0 is always the definition file and index 1 the zip file. Callers rely on
				// this order.
				path[0] = HWUtil.getFilePath ( defFile );
				path[1] = HWUtil.getFilePath ( zipFile );
				return path;
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 정의 다운로드 - 일반 프로세스 정의 다운로드
	public String[] downloadProcessDefinition( 
		String sessionInfoXML, String processDefServerID,
		int definitionID, int version ) throws HWException
	{
		// This overload always requests nOption 0. The version argument is passed on but ignored
		// further down.
		return downloadProcessDefinition( sessionInfoXML, processDefServerID, 
			definitionID, version, 0 );
	}
	// 프로세스 정의 다운로드
	public String[] downloadProcessDefinition( 
		String sessionInfoXML, String processDefServerID,
		int definitionID, int version, int nOption ) throws HWException
	{	
		logger.debug("[HWSessionTCPImpl] downloadProcessDefinition");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
		// version 인자는 쓰지 않고 항상 0으로 요청한다.
		int requestVersion = 0;
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// The log shows requestVersion, the value actually sent, not the caller's version
			// argument.
			logger.debug ( "downloadProcessDefinition() procDefServerID=" + processDefServerID + 
							", definitionID=" + definitionID +
							", version=" + requestVersion +
							", option=" + nOption );
	
			// 1. 임시파일 2개 생성
			HNetFile defFile = new HNetFile(true);
			HNetFile zipFile = new HNetFile(true);
	
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{			
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
	
				/*
				 * 4.  HWServiceStub의 downloadProcDef 호출하다. 파라미터로는
				 	*	userID,  password,  processDefServerID, definitionID, 환경타입(79), version, nOption, defFile, zipFile이다
				 */
				int nRetCode = hStub.downloadProcDef ( userID.toString(), password.toString(),
								processDefServerID, definitionID, 
									79, requestVersion, nOption,
									defFile, zipFile);
	
				logger.debug ( "downloadProcessDefinition() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
	
				/*
				 * 9. 결과 화일의 path를 return한다.
				 */
				String [] path = new String[2];
				path[0] = HWUtil.getFilePath ( defFile );
				path[1] = HWUtil.getFilePath ( zipFile );
				return path;
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 정의 다운로드 - 환경 타입 지정
	public String[] downloadProcessDefinitionEx(
		String sessionInfoXML, String processDefServerID,
		int definitionID, char cImplement, int version, int nOption ) throws HWException
	{	
		logger.debug("[HWSessionTCPImpl] downloadProcessDefinitionEx");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// Unlike downloadProcessDefinition, this method sends both the caller's version and
			// the environment type cImplement, instead of 0 and 79.
			logger.debug ( "downloadProcessDefinitionEx() procDefServerID=" + 
												processDefServerID + 
							", originalDefinitionID=" +
												definitionID +
							", environmentType=" +
												cImplement +
							", version=" + 
												version +
							", option=" + 
												nOption );
	
			// 1. 임시파일 2개 생성
			HNetFile defFile = new HNetFile(true); 
			HNetFile zipFile = new HNetFile(true);
	
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{			
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
	
				/*
				 * 4.  HWServiceStub의 downloadProcDef 호출하다. 파라미터로는
				 	*	userID,  password,  processDefServerID, definitionID, cImplement, version, nOption, defFile, zipFile이다
				 */
				int nRetCode = hStub.downloadProcDef (userID.toString(), 
																							password.toString(),
																							processDefServerID,
																							definitionID, 
																							cImplement,
																							version, nOption,
																							defFile, zipFile);
								
	
				logger.debug ( "downloadProcessDefinitionEx() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
	
				/*
				 * 9. 결과 화일의 path를 return한다.
				 */
				String [] path = new String[2];
				path[0] = HWUtil.getFilePath ( defFile );
				path[1] = HWUtil.getFilePath ( zipFile );
				return path;
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 체크아웃
	public String checkOutProcess( /* OutType=string */
						String sessionInfoXML, String processServerID,
						int processID, boolean isReadOnly ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] checkOutProcess");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// isReadOnly is logged as forceCheckOut because true selects flag 70 and false selects
			// 79 in the call below.
			logger.debug ( "checkOutProcess() processServerID=" + processServerID + 
							", processID=" + processID +
							", forceCheckOut=" + isReadOnly );
	
			// 1. out타입변수(StringHolder) 선언하기
			StringHolder processSequence = new StringHolder(true);
	
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
				
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
				
				hStub.setConnectionSource( tcpConnSource );
	
				/* 
				 * 4. isReadOnly가 true이면 nChkOutFlag를 F  - chkOutFlagFORCE = 70;
				 *	false이면 nChkOutFlag를 O  - chkOutFlagNORMAL = 79; 값으로 setting한다.
				 * 5.  HWServiceStub의 checkOutProcInstance 호출하다. 파라미터로는
				 	*	userID,  password,  processServerName,  processName, nChkOutFlag,  
				 	*	processSequence를 out type으로 넘기면 된다.
				 */
				int nRetCode = hStub.checkOutProcInstance ( userID.toString(),
									password.toString(),  processServerID, 
									processID, isReadOnly ? 70 : 79, processSequence);									
	
				// On success the check-out result is the processSequence string that the stub
				// filled.
				logger.debug ( "checkOutProcess() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
				else	// processSequence값은 string이다.
					return processSequence.getValue( );
			}
			else
				return null;
	
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 체크인
	public void checkInProcess(
						String sessionInfoXML, String processServerID,
						int processID ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] checkInProcess");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
				- processID 는 0이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// Check-in is the only operation here that rejects a processID of 0. The other methods
			// pass it through to the server.
			if ( processID == 0 )
			{
				logger.error ( "processID == 0");
				throw new HWException ( 19000 );
			}
			logger.debug ( "checkInProcess() processServerID=" + processServerID + 
							", processID=" + processID );
	
			// 1. out타입변수(StringHolder) 선언하기
			StringHolder processSequence = new StringHolder(true);
	
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
	
				/* 
				 * 4. nChkOutFlag 를 chkOutFlagCHECKIN - UPLOAD(73)로 setting한다.
				 * 5.  HWServiceStub의 checkOutProcInstance 호출하다. 파라미터로는
				 	*	userID,  password,  processServerID,  processID, nChkOutFlag,
				 	*	processSequence 이다.
				 */
				int nRetCode = hStub.checkOutProcInstance ( userID.toString(), 
																		password.toString(),
																		processServerID,processID, 
																		73 , processSequence );
	
				logger.debug ( "checkInProcess() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
			}
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 수정
	public InputStream modifyProcess( /*OutParam=InputStream*/
						String sessionInfoXML, String processServerID, int processID, 
						String processDefinitionFileName, String propertyFlowFileName, String routeFlowFileName, 
						byte[] idListXML ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] modifyProcess");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
				- processDefinitionFile 는  존재해야 한다.
				- propertyFlowFile 는  존재해야 한다.
				- routeFlowFile 는  존재해야 한다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// The three file checks run before any connection is made. The log labels graph,
			// totalFlow and modifiedFlow name the definition, property flow and route flow files
			// respectively.
			if ( !HWUtil.isFileExist( processDefinitionFileName ) )
			{
				logger.error ( "graphFilePath does not exist!(" + processDefinitionFileName + ")");
				throw new HWException ( 19000 );
			}
			if ( !HWUtil.isFileExist( propertyFlowFileName ) )
			{
				logger.error ( "totalFlowFilePath does not exist!(" + propertyFlowFileName + ")");
				throw new HWException ( 19000 );
			}
			if ( !HWUtil.isFileExist( routeFlowFileName ) )
			{
				logger.error ( "modifiedFlowFilePath does not exist!(" + routeFlowFileName + ")");
				throw new HWException ( 19000 );
			}
			logger.debug ( "modifyProcess() processServerID=" + processServerID + 
							", processID=" + processID +
							", graphFilePath=" + processDefinitionFileName +
							", totalFlowFilePath=" + propertyFlowFileName +
							", modifiedFlowFilePath=" + routeFlowFileName +
							", idListXML=" + HWUtil.getStringFromBytes ( idListXML ) );
	
			// 1. flow화일 path로부터 화일HNetfile 생성하기
			HNetFile propertyFlowFile = new HNetFile( propertyFlowFileName, true);
			HNetFile routeFlowFile = new HNetFile( routeFlowFileName, true);
			HNetFile processDefinitionFile = new HNetFile( processDefinitionFileName, true);

			// 2. out파일 (1개) 생성한다.
			HNetFile resultFile = new HNetFile(true);	
			/*
			 * 3. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 4. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 5. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
				/*
				 * 6. 데이터 파일 목록(HNetFileArrayList)을 생성한다.
				 */
				String filePaths = "";
				HNetFileArrayList fileArraylist = new HNetFileArrayList(hStub, "mDataFileCnt");

				HWUtil.getFilePaths(filePaths, fileArraylist);
				/*
				 * 7.  HWServiceStub의 modifyProcInstance 호출하다. 파라미터로는
				 	*	userID,  password,  processServerID,  processID, flow화일 3개, idListXMLStr,  resultFile
				 	*	resultFile를 out type으로 넘기면 된다.
				 */
				int nRetCode = hStub.modifyProcInstance ( userID.toString(),
					password.toString(), processServerID,
							processID, propertyFlowFile, 
							processDefinitionFile, routeFlowFile , 
							HWUtil.getStringFromBytes ( idListXML ), "", fileArraylist.size(), fileArraylist, resultFile);
				
				logger.debug ( "modifyProcess() returnCode=" + nRetCode );
				/*
				 * 8. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
					
				/*	
				 * 9. result 파일의 내용을 byte[]형태로 읽어서, 그byte[]형태의 내용을 
		 		 		* return한다.
				 */
				byte[] resultBytes = HWUtil.getXMLBytesFromHNetFile (resultFile);
				
				// byte[] to InputStream
				return new ByteArrayInputStream ( resultBytes );	
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}

	/**
	 *  액티비티 관련 메소드
	 */	
	// 액티비티 다운로드
	public String downloadActivity(
						String sessionInfoXML, String actDefServerID, 
						int processID, int sequence ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadActivity");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
		// This buffer is filled by the longer getSessionInfo overload. Its boolean value is
		// negated and passed as the check-out flag of downloadFileByType, so a true value
		// downloads the activity without checking it out.
		StringBuffer noCheckOut			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			logger.debug ( "downloadActivity() actServerID=" + actDefServerID + 
							", processID=" + processID +
							", activitySequence=" + sequence );
	
			// 1. temp파일 생성하기.
			HNetFile zipFile = new HNetFile(true);
	
			/*
			 * 2. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort, noCheckOut, null ) )
			{
				/*
				 * 3. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 4. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
	
				/*
				 * 5.  HWServiceStub의 downloadFileByType 호출하다. 파라미터로는
				 	*	userID,  password,  nUpdateFlag, nCheckOutFlag
				 				*	nDownFileType, nServerID, processID
				 				*	sequence, szFilePath, resultFile이다
				 */
				int nRetCode = hStub.downloadFileByType(userID.toString(), 
								password.toString(), true, !HWUtil.getBooleanFromString ( noCheckOut.toString() ), 56, actDefServerID, processID, sequence, "", zipFile);
	
				logger.debug ( "downloadActivity() returnCode=" + nRetCode );
	
				/*
				 * 8.nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
			 	*/
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
	
				/*
				 * 9.결과 화일의 path를 return한다.
				 */
				String filePath = HWUtil.getFilePath ( zipFile );
				// Only the zip file path is returned. The file is left in place for the caller.
				return filePath;
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}

}
