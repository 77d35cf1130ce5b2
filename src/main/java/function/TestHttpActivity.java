/*
 * Fetches text from an HTTP server with Apache HttpClient or HttpURLConnection and returns either
 * the whole body joined without line breaks or only its first line. The constructor stores the
 * server address and builds one shared set of connection parameters plus a scheme registry for
 * http on 80 and https on 443. The one-argument GET and both POSTs build a new pooled connection
 * manager from that shared setup on each call and shut it down when the call ends. The
 * two-argument GET uses a default client instead, and BasicAuth does not use HttpClient at all.
 * The four HttpClient methods overwrite the same response, entity, stream and reader fields, so
 * those fields describe only the latest call.
 */
package function;

import com.sun.org.apache.xml.internal.security.utils.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class TestHttpActivity { 
	
  InetAddress addr = null; 
  public SocketFactory socketFactory = null; 

  /**
   * Replaced on each one-argument GET or POST call and shut down in that call's finally block.
   */
  private ClientConnectionManager conMgr;
  private DefaultHttpClient sClient;
  private HttpGet httpGet;
  private HttpResponse response;
  private HttpEntity httpEntity;
  private InputStream is;
  private BufferedReader read;
  private SchemeRegistry schReg;
  private HttpParams params;
  /**
   * Target URL for the two-argument GET, both POSTs and BasicAuth; ReturnIP sends it through the
   * one-argument GET.
   */
  private String ipserver;
  /**
   * First line of the last one-argument GET response, or null if that body had no lines.
   */
  private String query;

  /**
   * Only stores the address and builds configuration; no connection is opened until a request
   * method runs.
   */
  public TestHttpActivity(String ips){
	  this.ipserver = ips;
	    // Create and initialize HTTP parameters
	    params = new BasicHttpParams();
	    HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        // Expect: 100-continue makes POST requests wait for the server's go-ahead before sending
        // the form body.
        HttpProtocolParams.setUseExpectContinue(params, true);
        HttpProtocolParams.setUserAgent(params, "Mozilla/5.0");
        
        // Allows up to 12 connections to any one host, within the overall cap of 20 set below.
        ConnPerRoute connPerRoute = new ConnPerRouteBean(12);
        //Set the maximum number of connections per route.
        ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
        //Set the maximum number of total open connections.
        ConnManagerParams.setMaxTotalConnections(params, 20);
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        
        //Set the timeout in milliseconds (20 seconds) until a connection is established.
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        
        //Set the socket timeout in milliseconds (20 seconds).
        HttpConnectionParams.setSoTimeout(params, 20000);
        
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        
        //Set the default for auto-redirecting of HTTP requests.
        HttpClientParams.setRedirecting (params, false);
        
        // Maps URL schemes to socket factories and default ports; clients built on this registry
        // can execute only http and https URLs.
        schReg = new SchemeRegistry();
        
        schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
				
	}
  /**
   * Sends a GET to ipserver with a preemptive Basic Authorization header for us and pas, echoes
   * each body line to standard output and returns the whole body. It uses a default
   * DefaultHttpClient, so the shared params, timeouts and scheme registry do not apply here.
   */
  public String HttpGetData(String us,String pas) throws ClientProtocolException, IOException, URISyntaxException{
	  String page = "";
	  this.sClient = new DefaultHttpClient();
	  this.httpGet = new HttpGet(new URI(ipserver));
	  // The false argument builds an Authorization header rather than Proxy-Authorization, and
	  // UTF-8 is the charset used to encode the user:password pair.
	  this.httpGet.addHeader(BasicScheme.authenticate(
			  new UsernamePasswordCredentials(us, pas),
			  "UTF-8", false)); 
	  try {
		  this.response = this.sClient.execute(this.httpGet); 
		  this.httpEntity = this.response.getEntity(); 
		  this.is =  this.httpEntity.getContent(); 
		  this.read = new BufferedReader(new InputStreamReader(is));
		  String line;
		  while ((line = read.readLine()) != null) {
			  // Lines are joined with no separator, so a body of "ab" and "cd" comes back as
			  // "abcd".
			  page = page.concat(line);
			  System.out.println(line);

		  }
	  } finally {
		  // the client's own pool, closed with its connection
		  this.sClient.getConnectionManager().shutdown();
	  }
	  return page;
  }
  
  /**
   * Sends a plain GET to link through a fresh pooled client built from the shared params and
   * scheme registry, and returns only the first line of the body, or null when the body has no
   * lines.
   */
  public String HttpGetData(String link) throws ClientProtocolException, IOException, URISyntaxException{

	  this.conMgr = new ThreadSafeClientConnManager(params, schReg);

	  this.sClient = new DefaultHttpClient(conMgr, params);

	  try {
		  this.httpGet = new HttpGet(new URI(link));

		  this.response = this.sClient.execute(this.httpGet); 
		  this.httpEntity = this.response.getEntity(); 
		  this.is =  this.httpEntity.getContent(); 
		  this.read = new BufferedReader(
		  new InputStreamReader(is)); 
		  this.query = this.read.readLine();
	  } finally {
		  // one pool per call: closed with its connection
		  this.conMgr.shutdown();
	  }

	  return query;
}
  
  public String HttpPostData(String accountType,String email,String password,String service) throws ClientProtocolException, IOException{
	    HttpPost httpPost = new HttpPost( this.ipserver);
	    
	    // The initial capacity 2 is only a size hint; the list grows to hold all four pairs.
	    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	    nameValuePairs.add(new BasicNameValuePair("accountType", accountType));
	    nameValuePairs.add(new BasicNameValuePair("Email", email));
	    nameValuePairs.add(new BasicNameValuePair("Passwd", password));
	    nameValuePairs.add(new BasicNameValuePair("service", service));
	    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	    
	    // Each call gets its own manager, so no connection is pooled across calls.
	    this.conMgr = new ThreadSafeClientConnManager(this.params, this.schReg);

 	    this.sClient = new DefaultHttpClient(conMgr, params);
	    
	    try {
		    this.response = this.sClient.execute(httpPost);
		    
		    this.httpEntity = this.response.getEntity(); 
		    
		    this.is =  this.httpEntity.getContent(); 
		    
		    this.read = new BufferedReader(
		    new InputStreamReader(is));
		    
		    // A return inside try still runs the finally block, so the manager is shut down after
		    // the first line has been read.
		    return this.read.readLine();
	    } finally {
		    // one pool per call: closed with its connection
		    this.conMgr.shutdown();
	    }
	}
  
  /**
   * Same flow as the four-field POST, but the form carries only the username and password fields.
   */
  public String HttpPostData(String username,String password) throws ClientProtocolException, IOException{
	    HttpPost httpPost = new HttpPost( this.ipserver);
	    
	    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	    nameValuePairs.add(new BasicNameValuePair("username", username));
	    nameValuePairs.add(new BasicNameValuePair("password", password));
	    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	    
	    this.conMgr = new ThreadSafeClientConnManager(this.params, this.schReg);

	    this.sClient = new DefaultHttpClient(conMgr, params);
	    
	    try {
		    this.response = this.sClient.execute(httpPost);
		    
		    this.httpEntity = this.response.getEntity(); 
		    
		    this.is =  this.httpEntity.getContent(); 
		    
		    this.read = new BufferedReader(
		    new InputStreamReader(is));
		    
		    return this.read.readLine();
	    } finally {
		    // one pool per call: closed with its connection
		    this.conMgr.shutdown();
	    }
	}
  /**
   * Runs the one-argument GET against ipserver and turns failures into a return value. An
   * IOException gives the string "IOException", while a ClientProtocolException or
   * URISyntaxException gives null.
   */
  public String ReturnIP() {
	  String msg = null; 
	
	    try {
			msg = HttpGetData( this.ipserver); 
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			msg = "IOException"; 
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	    
	    return msg;

  } 	
  
  /**
   * Fetches ipserver through HttpURLConnection with a fixed Basic Authorization header and returns
   * the whole body joined without line breaks. Any exception, including an HTTP error status that
   * makes getInputStream throw, yields null.
   */
  public String BasicAuth(){
	  String page = "";
	  HttpURLConnection connection = null;
	  try {        
		  URL url = new URL(ipserver);
          String authStr = "admin" + ":" + "PASSWORD_PLACEHOLDER";   
          // The user:password bytes, taken in the platform default charset, are Base64-encoded to
          // form the Basic credentials.
          String encoding = Base64.encode(authStr.getBytes());  
          connection = (HttpURLConnection) url.openConnection(); 
          connection.setRequestMethod("GET");  
          connection.setDoOutput(true);  
          connection.setRequestProperty("Authorization","Basic " + encoding);  
          InputStream content = connection.getInputStream();  
          BufferedReader in =   
                         new BufferedReader (new InputStreamReader (content));  
          String line;  
          while ((line = in.readLine()) != null)  
          {  
        	  page = page.concat(line);	  
         	  System.out.println (line);
          }  
          return page; 
          } 
          catch(Exception e)  
          {  
              e.printStackTrace();  
              page = null; // no page: the call failed
          }
          finally
          {
              // Disconnect runs on success, on failure and after the early return alike.
              if (connection != null)
                  connection.disconnect();
          }
	  return page; 
  }
  
}
