/*
 * Sends named calls to the sync web service and turns each reply into a typed payload. callService
 * is the only public entry point. It records a CallLog in the shared pendingCalls map and checks
 * connectivity. It then gets the action URI from getSoapAction and the request body from
 * buildRequestJson, and sends them through either sendSoapRequest or sendJsonRequest. Both routes
 * yield a ServerResponse: a code at or above ERROR_CODE_THRESHOLD raises ServiceTimeoutException;
 * otherwise parseResponse decodes the reply into the payload, and for two methods ServerDataSync
 * stores it. The three string dispatch chains list the same twenty method names, so a new method
 * must be added to all three.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.dalterix.soccer.client.android.framework.TFVDalteRixClientActivity;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.model.FollowRequestState;
import com.dalterix.soccer.client.android.framework.model.StatsType;
import com.dalterix.soccer.client.android.framework.model.TFVCoachUrlInfo;
import com.dalterix.soccer.client.android.framework.model.TFVFollowedCoachDataFromServer;
import com.dalterix.soccer.client.android.framework.model.TFVGetRequestAssocToUser;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.model.TFVN4CUserWallMessage;
import com.dalterix.soccer.client.android.framework.model.TFVServerImage;
import com.dalterix.soccer.client.android.framework.model.TFVVerifyRecipeResponse;
import com.dalterix.soccer.client.android.framework.model.TFVVotesAndSubsOfGame;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.ServerDataSync;
import com.dalterix.soccer.client.android.framework.model.JsonBean;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.UserProfileSummary;
import com.dalterix.soccer.client.android.framework.model.WallMessageAction;
import com.dalterix.soccer.client.android.framework.model.WallNewsType;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.ErrorReporter;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Each instance holds only the start-time key of its latest call. All other call state lives in
 * the shared pendingCalls map or in the ServerResponse that callService returns.
 */
@SuppressLint("DefaultLocale")
public class ServiceRequest {
	/**
	 * This map is static, so it is shared by every ServiceRequest and every loader thread, hence
	 * concurrent (a plain HashMap lost entries under parallel calls). It is keyed by
	 * the start time in milliseconds, so two calls that start in the same millisecond share one
	 * entry and the later put replaces the earlier CallLog. The shown code never removes an entry,
	 * so it grows by one per call.
	 */
	private static Map<Long, CallLog> pendingCalls = new ConcurrentHashMap<Long,CallLog>();
	/**
	 * Start time in milliseconds of the latest callService on this instance. It is the key of that
	 * call's CallLog in pendingCalls, and the debug log prints it as the start time.
	 */
	private long requestId;
	
	public ServiceRequest() {

	}
	
	/**
	 * Builds the SOAP envelope by hand, POSTs it, and feeds the reply to the ServerResponse, which
	 * also acts as the SAX content handler. No exception leaves this method: any failure while
	 * sending, reading or parsing is stored with setException, and the response is returned
	 * holding whatever the handler had gathered up to that point.
	 */
	@SuppressLint("NewApi")
	private ServerResponse sendSoapRequest(Context context, String servMethod, String soapAction, String json)  {
		String xmlJson, xmlId;
		assert servMethod != null: "\n" +
				"########\n" +
				"# FAIL in " +
				CommonUtils.callerLocation()+".\n"+
				"# SERVICE_METHOD INVALID \n" + 
				"########";
		
		// The registration JSON is rebuilt on every call, so each request carries the current
		// registration data from PracticeDataHelper.
		String idJson = PracticeDataHelper.buildRegistrationJson(context, false).toString();
		// The request JSON and the registration JSON both go through wrapBase64Cdata, but with
		// different flag pairs, so the two elements are not wrapped the same way.
		xmlJson = String.format(Locale.US, "<%s>%s</%s>", JSON_PARAM_NAME, CommonUtils.wrapBase64Cdata(json,false,false), JSON_PARAM_NAME);
		xmlId   = String.format(Locale.US, "<%s>%s</%s>", ID_JSON_PARAM_NAME, CommonUtils.wrapBase64Cdata(idJson,true,true), ID_JSON_PARAM_NAME);
		String soapMessage = String.format(Locale.US, SOAP_MESSAGE_TEMPLATE, servMethod, 
																				xmlJson + xmlId, 
																				servMethod); 
		
		ServerResponse serverResponse = new ServerResponse(servMethod);
		
		DefaultHttpClient httpClient = new DefaultHttpClient();
	    
	    HttpParams httpParameters = httpClient.getParams();
	       
	    // 180000 ms means both connecting and waiting for data may take up to three minutes before
	    // the call drops into the catch below.
	    HttpConnectionParams.setConnectionTimeout(httpParameters, CONN_TIMEOUT);
	    HttpConnectionParams.setSoTimeout(httpParameters, CONN_TIMEOUT);
	    
	    // Enabling Expect: 100-continue makes the client send the headers first and wait for the
	    // server's go-ahead before sending the body.
	    HttpProtocolParams.setUseExpectContinue(httpClient.getParams(), true);
	    // The context's application must be a ThemeApplication, or this cast throws
	    // ClassCastException. The server environment chosen there selects the URL.
	    HttpPost request = new HttpPost(Constants.getSyncServiceUrl(
	    		 ((ThemeApplication) context.getApplicationContext()).isTestMode()));
	    
	    // Indica o Service e método chamado
	    request.setHeader(HEADER_SOAP_ACTION, soapAction);
	    // Indica o formato da requisição
	    request.setHeader(HEADER_CONTENT_TYPE, MIME_TYPE);
	    try {
	        // Indica a mensagem de requisição
	    	request.setEntity(new StringEntity(soapMessage));
	        
	    	// Blocks the calling thread until the reply arrives or one of the timeouts above
	    	// fires.
	    	HttpResponse response = httpClient.execute(request);
    		
    		// Grava a resposta do servidor
	        String soapResponse = EntityUtils.toString(response.getEntity());
	        
    		// Obtém um parser SAX, configura ele com nosso callback e inicia a execução
	        // Namespace-aware, so that ServerResponse's handler gets each element's local name.
	        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
	        parserFactory.setNamespaceAware(true);
	        XMLReader xr = parserFactory.newSAXParser().getXMLReader();
	        xr.setContentHandler(serverResponse);
	        
	        // Alimenta o parser com a resposta do servidor e encaminha para o callback interpretá-la
	        ByteArrayInputStream buffer = new ByteArrayInputStream(soapResponse.getBytes());
	        // The whole reply is already in memory as a String. It is turned back into bytes and
	        // read as UTF-8 so the parser gets a character stream.
	        InputSource input = new InputSource(new InputStreamReader(buffer, Charset.forName("utf-8")));
			xr.parse(input);
		} catch (Exception e) {
			// Connection, timeout, HTTP and SAX errors all end up here instead of reaching
			// callService, which then sees them only through the returned response.
			serverResponse.setException(e);
		}
	    
	    // Reached on both the success path and the exception path, because the catch above absorbs
	    // every Exception. It releases the client's connections.
	    httpClient.getConnectionManager().shutdown();
	    return serverResponse;
	}
	
	
	/**
	 * Turns the positional params into the request JSON string for servMethod. Each branch casts
	 * params by index, so callers must pass exactly the expected types. A Byte slot given an int
	 * literal autoboxes to Integer and throws ClassCastException, and too few params throw
	 * ArrayIndexOutOfBoundsException. SayHello, WebServerServicesConfiguration, GetCertifiedUsers
	 * and GetFeaturedUsers send the literal "{ }", and a name not listed here returns the empty
	 * string.
	 */
	private String buildRequestJson(Context context, String servMethod, Object... params) throws ParseException, JSONException {
		String ret = "";
		assert servMethod != null: "\n" +
				"########\n" +
				"# FAIL in " +
				CommonUtils.callerLocation()+".\n"+
				"# SERVICE_METHOD INVALID \n" + 
				"########";
		
		if (servMethod.equals("SayHello")) {
			ret = "{ }";
			
		} else if (servMethod.equals("WebServerServicesConfiguration")) {
			ret = "{ }";
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("SetRequestState")) {
			RequestStateRequest body = new RequestStateRequest();
			body.setRowId((Integer)params[0]);
			body.setRequestState((FollowRequestState)params[1]);
			
			ret = body.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("SendFollowingRequest")) {
			FollowingRequest body = new FollowingRequest();
			body.setUserToFollowAlias((String)params[0]);
			body.setUserToFollowUserId((String)params[1]);
			body.setPresentationMessage((String)params[2]);
			
			ret = body.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetUserProfileImage")) {
			UserProfileImageRequest body = UserProfileImageRequest.newInstance();
			body.setUserId((String) params[0]);
			ret = body.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("HandleUserDeviceToken")) {
			DeviceTokenRequest body = new DeviceTokenRequest();
			body.setDeviceToken((String)params[0]);
			// The token type is optional; without it the request sends type 0.
			if(params.length > 1) {
				body.setDeviceTokenType((Byte)params[1]);
			}
			
			ret = body.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetImageWithNameFromServer")) {
			ImageRequest body = new ImageRequest();
			body.setImageName((String) params[0]);
			body.setFileId((String) params[1]);
			body.setImageType((Integer)params[2]);
			
			ret = body.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetCoachDataFromServerToFollower")) {
			CoachDataRequest jsonMsg = new CoachDataRequest();
			jsonMsg.setContext(context);
			jsonMsg.setFollowedCoachId((String) params[0]);
			jsonMsg.setSyncMode((String) params[1]);
			jsonMsg.setFilter((String) params[2]);
			jsonMsg.setLastSyncDate((String) params[3]);
			jsonMsg.setUpdateType((UpdateType) params[4]);
			// The optional trailing parameters are positional. Setting the practice id requires
			// passing a player id and game id first.
			if(params.length > 5) {
				jsonMsg.setPlayerPracticeId((Integer) params[5]);
			}
			if(params.length > 6) {
				jsonMsg.setGameId((Integer) params[6]);
			}
			if(params.length > 7) {
				jsonMsg.setPracticeLabelId((Integer) params[7]);
			}
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetStatsForServerToClient")) {
			GetStatsRequest jsonMsg = new GetStatsRequest();
			jsonMsg.setClubId((String) params[0]);
			// Because of generic erasure, this cast checks only that params[1] is an ArrayList.
			// Its elements are not checked against Integer here.
			jsonMsg.setSeasonIds((ArrayList<Integer>) params[1]);
			jsonMsg.setStatsType((StatsType) params[2]);
			jsonMsg.setMinDate((String) params[3]);
			jsonMsg.setMaxDate((String) params[4]);
			// params[5] must be a primitive int array; an ArrayList or Integer[] fails this cast.
			jsonMsg.setPlayerIds((int[]) params[5]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("MakeVoteForEntetieAndGetVotesForSameEntetie")) {
			VoteRequest jsonMsg = new VoteRequest();
			jsonMsg.setGameOwnerId((String) params[0]);
			jsonMsg.setGameId((Integer) params[1]);
			// Positions 2, 3 and 4 must each be an ArrayList, and the raw casts do not check
			// element types.
			jsonMsg.setPlayerOnGameIds((ArrayList) params[2]);
			jsonMsg.setPlayerInGameIds((ArrayList) params[3]);
			jsonMsg.setPlayerOutGameIds((ArrayList) params[4]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("UpdateN4CUser")) {
			UserSubmission jsonMsg = new UserSubmission();
			jsonMsg.setFacebookMail((String) params[0]);
			jsonMsg.setFacebookName((String) params[1]);
			jsonMsg.setFacebookId((String) params[2]);
			jsonMsg.setUserId((String) params[3]);
			jsonMsg.setUserFullName((String) params[4]);
			jsonMsg.setAppName((String) params[5]);
			jsonMsg.setUserAlias((String) params[6]);
			jsonMsg.setUserLoginName((String) params[7]);
			// This request takes 19 params, indices 0 to 18. Indices 8 to 12, 16 and 17 must be
			// boxed Byte values; the rest are Strings.
			jsonMsg.setUserAuthFlag((Byte) params[8]);
			jsonMsg.setAutoSignGameFlag((Byte) params[9]);
			jsonMsg.setAutoSignPlayerFlag((Byte) params[10]);
			jsonMsg.setAutoAddFriendFlag((Byte) params[11]);
			jsonMsg.setPromotionFlag((Byte) params[12]);
			jsonMsg.setUserAbTestGroup((String)params[13]);
			jsonMsg.setIosVersion((String)params[14]);
			jsonMsg.setDeviceModel((String)params[15]);
			jsonMsg.setAppPermissionFlag((Byte) params[16]);
			jsonMsg.setAppExtraFlag((Byte) params[17]);
			jsonMsg.setGooglePlayToken((String)params[18]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetCertifiedUsers")) {
			ret = "{ }";
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetFeaturedUsers")) {
			ret = "{ }";
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetRequestsAssocToUser")) {
			RequestsAssocRequest jsonMsg = new RequestsAssocRequest();
			jsonMsg.setPage((String) params[0]);
			jsonMsg.setPageSize((String) params[1]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetManOfTheMatchConfiguration")) {
			ManOfTheMatchRequest jsonMsg = new ManOfTheMatchRequest();
			jsonMsg.setTeamName((String) params[0]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetWallMessages")) {
			WallMessagesRequest jsonMsg = new WallMessagesRequest();
			jsonMsg.setPage((String) params[0]);
			jsonMsg.setPageSize((String) params[1]);
			jsonMsg.setNewsType((WallNewsType) params[2]);
			jsonMsg.setHashTag((String) params[3]);
			jsonMsg.setCategoryFilter((String) params[4]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("MakeActionOnWallMessage")) {
			WallActionRequest jsonMsg = new WallActionRequest();
			// params[0] is not read. The row id is expected at index 1 as a Long and the action at
			// index 2, so callers pass three values.
			jsonMsg.setRowId((Long) params[1]);
			jsonMsg.setMessageAction((WallMessageAction) params[2]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if (servMethod.equals("GetUserInfo")) {
			UserInfoRequest jsonMsg = new UserInfoRequest();
			jsonMsg.setFacebookId((String) params[0]);
			jsonMsg.setUserId((String) params[1]);
			jsonMsg.setUserAlias((String) params[2]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		} else if(servMethod.equals("VerifyRecipe")) {
			
			InAppPurchaseInfo jsonMsg = new InAppPurchaseInfo();
			jsonMsg.setProductId((String) params[0]);
			jsonMsg.setProductLanguageCode((String) params[1]);
			jsonMsg.setProductRecipe((String) params[2]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		
		} else if(servMethod.equals("GetPubImageFromServer")) {

			PubImageRequest jsonMsg = new PubImageRequest();
			jsonMsg.setAppName((String) params[0]);
			jsonMsg.setScreen((String) params[1]);
			ret = jsonMsg.toJsonObject().toString();
			Log.i("WWW", "WWW-JSON-PEDIDO - " + servMethod + " JSON: " + ret.toString());
		
		}
		
		// retorna o parâmetro de dados que será enviado ao servidor.
		return ret;
	}
	
	private String getSoapAction(String servMethod) {
		String ret = "";
		if (servMethod.equals("SayHello")) {
			ret = "http://tempuri.org/SayHello";
		} else if (servMethod.equals("WebServerServicesConfiguration")) {
			ret = "http://tempuri.org/WebServerServicesConfiguration";
		} else if (servMethod.equals("SetRequestState")) {
			ret = "http://tempuri.org/SetRequestState";
		} else if (servMethod.equals("SendFollowingRequest")) {
			ret = "http://tempuri.org/SendFollowingRequest";
		} else if (servMethod.equals("GetUserProfileImage")) {
			ret = "http://tempuri.org/GetUserProfileImage";
		} else if (servMethod.equals("HandleUserDeviceToken")) {
			ret = "http://tempuri.org/HandleUserDeviceToken";
		} else if (servMethod.equals("GetImageWithNameFromServer")) {
			ret = "http://tempuri.org/GetImageWithNameFromServer";
		} else if (servMethod.equals("GetCoachDataFromServerToFollower")) {
			ret = "http://tempuri.org/GetCoachDataFromServerToFollower";
		} else if (servMethod.equals("MakeVoteForEntetieAndGetVotesForSameEntetie")) {
			ret = "http://tempuri.org/MakeVoteForEntetieAndGetVotesForSameEntetie";
		} else if (servMethod.equals("UpdateN4CUser")) {
			ret = "http://tempuri.org/UpdateN4CUser";
		} else if (servMethod.equals("GetCertifiedUsers")) {
			ret = "http://tempuri.org/GetCertifiedUsers";
		} else if (servMethod.equals("GetFeaturedUsers")) {
			ret = "http://tempuri.org/GetFeaturedUsers";
		} else if (servMethod.equals("GetRequestsAssocToUser")) {
			ret = "http://tempuri.org/GetRequestsAssocToUser";
		} else if (servMethod.equals("GetWallMessages")) {
			ret = "http://tempuri.org/GetWallMessages";
		} else if (servMethod.equals("GetManOfTheMatchConfiguration")) {
			ret = "http://tempuri.org/GetManOfTheMatchConfiguration";
		} else if (servMethod.equals("MakeActionOnWallMessage")) {
			ret = "http://tempuri.org/MakeActionOnWallMessage";
		} else if (servMethod.equals("GetUserInfo")) {
			ret = "http://tempuri.org/GetUserInfo";
		} else if (servMethod.equals("GetStatsForServerToClient")) {
			ret = "http://tempuri.org/GetStatsForServerToClient";
		} else if (servMethod.equals("VerifyRecipe")) {
			ret = "http://tempuri.org/VerifyRecipe";
		} else if(servMethod.equals("GetPubImageFromServer")) {
			ret = "http://tempuri.org/GetPubImageFromServer";
		}
		// retorna o service correspondente ao método chamado
		return ret;
	} 
			
	/**
	 * Decodes servResponse.getValue() and stores the typed result with setPayload. For most
	 * methods the value is Base64-decoded first when getValueIsEncoded() equals
	 * RESULT_STATE_COMPACTED (1), and parsed as-is otherwise. Malformed JSON throws JSONException
	 * up to callService. A name not listed here leaves the payload unset.
	 */
	private void parseResponse(Context context, String servMethod, ServerResponse servResponse) throws UnsupportedEncodingException, IllegalAccessException, JSONException {
		JSONObject json;
		if (servMethod.equals("SayHello")) {
			// SayHello's payload is the raw reply value, with no decoding and no JSON parsing.
			servResponse.setPayload(servResponse.getValue());
			
		} else if (servMethod.equals("WebServerServicesConfiguration")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			UserProfileSummary result = UserProfileSummary.fromJson(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("SetRequestState")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			// The payload here is the parsed JSON serialized back to a String, not a bean.
			String result = json.toString();
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("SendFollowingRequest")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			TFVGetRequestAssocToUser result = TFVGetRequestAssocToUser.newInstanceServerUserRequestsUpdatedWithList(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		}else if (servMethod.equals("GetUserProfileImage")) {
			// Unlike the other JSON branches, this one ignores the encoding flag: the value is
			// always CDATA-unwrapped and Base64-decoded before parsing.
			String serviceResponse = CommonUtils.unwrapCdata(servResponse.getValue());
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			
			TFVServerImage result = TFVServerImage.newInstance(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		}else if (servMethod.equals("HandleUserDeviceToken")) {
			String serviceResponse = servResponse.getValue(); 
			String result;
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
				result = serviceResponse;
			}
			else {
				result = servResponse.getValue();
			}
			// The payload is the reply value as a plain String; it is not decoded in either
			// branch.
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + result);
		} else if (servMethod.equals("GetImageWithNameFromServer")) {
			// Same unconditional CDATA unwrap and Base64 decode as the profile image branch, which
			// yields the same TFVServerImage payload type.
			String serviceResponse = CommonUtils.unwrapCdata(servResponse.getValue());
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			
			TFVServerImage result = TFVServerImage.newInstance(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("GetCoachDataFromServerToFollower")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			TFVFollowedCoachDataFromServer result = TFVFollowedCoachDataFromServer.newInstance(context, json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("MakeVoteForEntetieAndGetVotesForSameEntetie")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			TFVVotesAndSubsOfGame result = TFVVotesAndSubsOfGame.newInstance(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("UpdateN4CUser")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
				String decoded = CommonUtils.decodeBase64(serviceResponse);
				// Se a resposta decodificada não for JSON, ela é devolvida como texto
				try {
					new JSONObject(decoded);
				} catch (Exception e1) {
					servResponse.setPayload(decoded);
					return;
				}
			  // Reached only when the decoded text parsed as a JSON object. The value is decoded
			  // again here, and the result feeds JsonBean.fromJson.
			  json = new JSONObject(CommonUtils.decodeBase64(servResponse.getValue()));
			}
			else {
				json = new JSONObject(servResponse.getValue());
			}
			
			JsonBean result = JsonBean.fromJson(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("GetCertifiedUsers")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			// The user list comes from the tRL array. optJSONArray yields null when that key is
			// absent or not an array, and the null is passed straight to getList.
			servResponse.setPayload(TFVN4CServerUser.getList(json != null ? json.optJSONArray("tRL") : null));
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("GetFeaturedUsers")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			servResponse.setPayload(TFVN4CServerUser.getList(json != null ? json.optJSONArray("tRL") : null));
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("GetRequestsAssocToUser")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			TFVGetRequestAssocToUser result = TFVGetRequestAssocToUser.newInstance(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("GetWallMessages")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			// Same tRL extraction as the user lists, but the elements are built as wall messages.
			servResponse.setPayload(TFVN4CUserWallMessage.getList(json != null ? json.optJSONArray("tRL") : null));
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("GetManOfTheMatchConfiguration")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			TFVCoachUrlInfo result = TFVCoachUrlInfo.newInstance(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("MakeActionOnWallMessage")) {
			String serviceResponse = servResponse.getValue(); 
			String result;
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  // This payload is a String either way: the decoded text when the flag is set,
			  // otherwise the raw value.
			  result = CommonUtils.decodeBase64(serviceResponse);
			}
			else {
				result = servResponse.getValue();
			}
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + result.toString());
		} else if (servMethod.equals("GetUserInfo")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			// getJSONArray throws JSONException when sUMO is missing or not an array. The loop
			// takes the sUMOui list from the first element that has one; if no element has it,
			// setPayload is never called here.
			JSONArray rs = json.getJSONArray("sUMO");
			JSONObject foo;
			
			if(rs != null && rs.length() > 0) {
				for(int i=0;i<rs.length();i++) {
					foo = rs.getJSONObject(i);
					if(foo.has("sUMOui")) {
						servResponse.setPayload(TFVN4CServerUser.getList(foo.getJSONArray("sUMOui")));                         
						break;
					}
				}
			}
			
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if (servMethod.equals("GetStatsForServerToClient")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			// As with SetRequestState, the stats payload is a JSON String, not a parsed object.
			String result = json.toString();
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if(servMethod.equals("VerifyRecipe")) {
			String serviceResponse = servResponse.getValue(); 
			TFVVerifyRecipeResponse result;
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			result = TFVVerifyRecipeResponse.newInstance(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		} else if(servMethod.equals("GetPubImageFromServer")) {
			String serviceResponse = servResponse.getValue(); 
			if (servResponse.getValueIsEncoded() == RESULT_STATE_COMPACTED) {
			  json = new JSONObject(CommonUtils.decodeBase64(serviceResponse));
			}
			else {
				json = new JSONObject(serviceResponse);
			}
			
			// Unlike the other two image methods, this branch honours the encoding flag and does
			// not unwrap CDATA.
			TFVServerImage result = TFVServerImage.newInstance(json);
			servResponse.setPayload(result);
			Log.i("WWW", "WWW-JSON-RESPOSTA - " + servMethod+ " JSON: " + json.toString());
		}
	}
			
	/**
	 * The transport used when useJSON is true. The registration JSON is wrapped with
	 * wrapBase64Cdata before being handed over with ID_JSON_PARAM_NAME, while the request JSON is
	 * handed over with JSON_PARAM_NAME as is. Unlike sendSoapRequest, failures here are thrown to
	 * callService, and the reply is returned only after it is CDATA-unwrapped and parsed by
	 * parseJsonResponse.
	 */
	@SuppressLint("NewApi")
	private ServerResponse sendJsonRequest(Context context, String servMethod, String soapAction, String json) throws IOException, org.xmlpull.v1.XmlPullParserException, JSONException {
		assert servMethod != null: "\n" +
				"########\n" +
				"# FAIL in " +
				CommonUtils.callerLocation()+".\n"+
				"# SERVICE_METHOD INVALID \n" + 
				"########";
		
		// SDK_INT above 9 means API level 10 or newer. The calling thread's policy is replaced
		// with one that permits everything, so StrictMode does not flag the network I/O below. The
		// change stays in effect on that thread after this method returns.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		} 
		org.a.a.h soapRequest = new org.a.a.h("http://tempuri.org/", servMethod);
		new org.a.a.g().l = org.a.a.g.c;
		
		org.a.a.j envelope = new org.a.a.j(110);
				
		String loginJSON = PracticeDataHelper.buildRegistrationJson(context, false).toString();
		// Calcula o id
		soapRequest.b(ID_JSON_PARAM_NAME, CommonUtils.wrapBase64Cdata(loginJSON,true,true));
		soapRequest.b(JSON_PARAM_NAME, json);
		
		envelope.p = true;
		// Passa a soapRequest como mensagem do Envelope
		envelope.a(soapRequest);
		
		// This uses the same URL selection and timeout as the manual POST, with the same
		// requirement that the context's application be a ThemeApplication.
		org.a.b.a transport = new org.a.b.a(Constants.getSyncServiceUrl(
	    		 ((ThemeApplication) context.getApplicationContext()).isTestMode()), CONN_TIMEOUT);
		transport.a(soapAction, envelope);
		// The string form of envelope.a() is CDATA-unwrapped and must then be a single JSON
		// object. ServerResponse.fromJson builds the result from it, so the response code and
		// value come from that JSON.
		return parseJsonResponse(CommonUtils.unwrapCdata(envelope.a().toString()));
	}
	
	/**
	 * Throws JSONException when data is not a single JSON object. callService reports that
	 * exception and rethrows it.
	 */
	private ServerResponse parseJsonResponse(String data) throws JSONException {
		JSONObject json = new JSONObject(data);

		return ServerResponse.fromJson(json);
		
	}
	
	/**
	 * Chama o web service indicado, monta o JSON de pedido e interpreta a resposta.
	 * @param servMethod nome do web service.
	 * @param useJSON true para enviar pelo envelope SOAP serializado, false para o POST HTTP com o XML montado à mão.
	 * @param params parâmetros usados para montar o JSON enviado ao servidor.
	 * @throws ServiceTimeoutException se o código de resposta do servidor indicar falha.
	 * @throws JSONException if json format error occurs.
	 * @throws org.xmlpull.v1.XmlPullParserException 
	 * @throws IOException 
	 * @throws ParseException 
	 * @throws IllegalAccessException
	 */
	@SuppressLint("NewApi")
	public ServerResponse callService(Context context, String servMethod, boolean useJSON, Object... params) throws ServiceTimeoutException, IOException, IllegalAccessException, ParseException, org.xmlpull.v1.XmlPullParserException, JSONException {
		try {
			long id = System.currentTimeMillis();
			
			assert servMethod != null: "\n" +
								"########\n" +
								"# FAIL in " +
								CommonUtils.callerLocation()+".\n"+
								"# SERVICE_METHOD INVALID \n" + 
								"########";
			
			// requestId is read from the clock again here and keys every later pendingCalls lookup
			// in this call. The CallLog is created and named before the connectivity check, so an
			// offline call still leaves an entry with a name but no code or times.
			requestId = System.currentTimeMillis();
			pendingCalls.put(requestId, new CallLog(this));
			pendingCalls.get(requestId).setCallName(servMethod);
			// When offline, the method returns a ServerResponse holding a ConnectException instead
			// of throwing. No request is built or sent, and the catch below is not involved.
			if (!PracticeDataHelper.isOnline(context)) 
				return new ServerResponse(new ConnectException("There is no connectivity"));
	    	
			String soapAction = getSoapAction(servMethod);
			String json = buildRequestJson(context, servMethod, params);
			// Debug logging parses json back into a JSONObject. For the "{ }" methods this gives
			// an empty object, while the empty string from an unlisted method makes this throw
			// JSONException.
			if(((ThemeApplication) context.getApplicationContext()).isDebugLogEnabled()) {
				String msg = String.format(Locale.US, "Service: %s\nJson:\n%s", this.pendingCalls.get(requestId).getCallName(), new JSONObject(json));
				// The message goes to the activity's notifier when an activity instance exists,
				// and to logcat otherwise.
				if(TFVDalteRixClientActivity.isInstanceCreated()) {
					TFVDalteRixClientActivity.reportErrorAsync(msg, null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_INFO);
				} else {
					Log.d("TFVSoapServiceRequest", msg);
				}
			}
			ServerResponse servResponse;
			if (useJSON)
				servResponse =sendJsonRequest(context, servMethod, soapAction, json);
			else
				servResponse = sendSoapRequest(context, servMethod, soapAction, json);
			
			// The code and response time are recorded before the threshold check, so a failed
			// call's CallLog still shows what the server answered.
			pendingCalls.get(requestId).setResponseCode(servResponse.getCodeId());
			pendingCalls.get(requestId).setResponseTime(System.currentTimeMillis());
			// For example, code 20000 or higher throws with the server's message and skips parsing
			// and storage, while 19999 continues to parseResponse.
			if(servResponse.getCodeId() >= ERROR_CODE_THRESHOLD) {
				throw new ServiceTimeoutException(servResponse.getCodeMessage());
			}
	
			// Parsing has to come before the block below, which casts the payload that
			// parseResponse sets.
			parseResponse(context, servMethod, servResponse);
			
			// These two casts rely on parseResponse having set payloads of exactly these types.
			// Only these two methods write their results through ServerDataSync here.
			if (servMethod.equals("GetCoachDataFromServerToFollower")) {
				Log.i("XXX", "XXX-2");
				ServerDataSync.syncFollowedCoachData(context, (TFVFollowedCoachDataFromServer) servResponse.getPayload());
			} else if (servMethod.equals("MakeVoteForEntetieAndGetVotesForSameEntetie")) {
				ServerDataSync.saveVotesAndSubsOfGame(context, (TFVVotesAndSubsOfGame) servResponse.getPayload());
			}
			// The end time is set only on this success path; thrown and offline calls leave it
			// unset.
			this.pendingCalls.get(requestId).setEndTime(System.currentTimeMillis());
			
			if(((ThemeApplication) context.getApplicationContext()).isDebugLogEnabled()) {
				// The last field Base64-decodes the raw reply value for display, regardless of the
				// encoding flag.
				String msg = String.format(Locale.US,
						"Service: %s\nCode: %d\nStart: %s\nResponse: %s\nEnd: %s\nJson: %s",
						this.pendingCalls.get(requestId).getCallName(),
						this.pendingCalls.get(requestId).getResponseCode(),
						DateUtils.formatTimestamp(requestId, true), 
						DateUtils.formatTimestamp(this.pendingCalls.get(requestId).getResponseTime(), true),
						DateUtils.formatTimestamp(this.pendingCalls.get(requestId).getEndTime(), true),
						CommonUtils.decodeBase64(servResponse.getValue()));
				if(TFVDalteRixClientActivity.isInstanceCreated()) {
					TFVDalteRixClientActivity.reportErrorAsync(msg, null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_INFO);
				} else {
					Log.d("TFVSoapServiceRequest", msg);
				}
			}
			
			long t = System.currentTimeMillis();
			
			return servResponse;
			
			
		} catch(Exception e) {
			// Each exception is reported once, wrapped with the method name, and the original is
			// then rethrown unchanged to the caller.
			ErrorReporter.report(null, new Exception("Erro no service: " + servMethod, e));
			throw e;
		}
	}
	
	// Templates of soap-like commands, to fire specific webservices and receive and process the results.
	private static final String SOAP_MESSAGE_TEMPLATE = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
    													"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
    														"xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
    														"xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
    														"<soap:Body>" +
    															"<%s xmlns=\"http://tempuri.org/\">" +
    																"%s" +
    															"</%s>" +
    														"</soap:Body>" +
    													"</soap:Envelope>";

	/**
	 * Three minutes in milliseconds. It is the connect and read timeout on the manual POST and the
	 * timeout given to the transport on the other path.
	 */
	private static final int CONN_TIMEOUT = 180000;

	// Estado de resultado em que a resposta vem codificada e precisa ser decodificada
	private static final int RESULT_STATE_COMPACTED = 1;
	// Códigos de resposta a partir deste valor indicam falha no serviço
	private static final int ERROR_CODE_THRESHOLD = 20000;

	/**
	 * Header that carries the action URI from getSoapAction on the manual POST path.
	 */
	private static final String HEADER_SOAP_ACTION = "soapaction";
	private static final String HEADER_CONTENT_TYPE = "Content-Type";
	/**
	 * Content type of the manual POST, matching the UTF-8 declared in the envelope's XML prologue.
	 */
	private static final String MIME_TYPE = "text/xml; charset=utf-8";
	
	/**
	 * Names of the two request parameters. sendSoapRequest uses them as XML element tags, and
	 * sendJsonRequest hands them over with the values.
	 */
	public static final String ID_JSON_PARAM_NAME = "idJSON";
	public static final String JSON_PARAM_NAME = "stringJSON";
}
