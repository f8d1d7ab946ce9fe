/*
 * Fetches web pages over HTTP as GBK text and turns them into strings for display or a static
 * file. getWeatherString reads settings from dbConfig.properties and loads a page through
 * getPageSource. It then has operateStr strip the tags with filter and cut out the text between
 * two configured markers. IndextoStatic loads a page through getSource, which keeps line breaks,
 * and writes it to index.html under a configured directory. The two entry points and both fetchers
 * catch their exceptions, so callers get an empty or partial string, or false, instead of an
 * exception.
 */
package com.valvanex.bizNavigate.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 *
 * Title:WeatherBean<p>
 * Description:天气BEAN<p>
 */

public class WeatherBean {

  /**
   * 获得天气字符串
   * @return String
   */
  public static String getWeatherString(){
		// Stays empty if reading a setting or the fetch fails. If only operateStr throws, it still
		// holds the fetched, space-stripped page.
		String weatherstring="";
		try{
      Configuration Config=Configuration.getInstance("/dbConfig.properties");
      String weatherURL=Config.getValue("weatherURL");
      // Reinterprets the setting's ISO-8859-1 bytes as GBK text. The two markers below are decoded
      // the same way.
      weatherURL=new String(weatherURL.getBytes("ISO8859_1"),"GBK");
      String weatherbegin=Config.getValue("weatherbegin");
      weatherbegin=new String(weatherbegin.getBytes("ISO8859_1"),"GBK");
      String weatherend=Config.getValue("weatherend");
      weatherend=new String(weatherend.getBytes("ISO8859_1"),"GBK");

      if (weatherURL==null||weatherURL.equals("")){
        // An empty setting falls back to a fixed built-in page address.
        weatherURL="http://www.zjqx.net/all/tqyb.asp";
      }
      weatherstring=getPageSource(weatherURL);
      // The markers are matched against text whose original spaces were all removed by
      // getPageSource, so markers containing spaces rarely match.
      weatherstring=operateStr(weatherstring,weatherbegin,weatherend);


		}catch (Exception e){
		}
		return weatherstring;
	}

  /**
   * 读取首页内容并写入 indexpath 下的 index.html
   * @return boolean 成功返回true
   * @throws Exception
   */
  public boolean IndextoStatic() throws Exception{
    // Returns false when either setting is empty, the fetch yields nothing, or a step throws.
    boolean flag=false;
    String indexstring="";
    String indexpath="";
    try{
      Configuration Config=Configuration.getInstance("/dbConfig.properties");
      String indexURL=Config.getValue("indexURL");
      indexURL=new String(indexURL.getBytes("ISO8859_1"),"GBK");
      indexpath=Config.getValue("indexpath");
      indexpath=new String(indexpath.getBytes("ISO8859_1"),"GBK");
      if(indexURL==null||indexURL.equals("")){return flag;}
      if(indexpath==null||indexpath.equals("")){return flag;}
      // getSource keeps every line and its \r\n, so the saved file keeps the page's line layout.
      indexstring=getSource(indexURL);
      // An empty string also covers a failed fetch, because getSource returns whatever it read
      // before an error.
      if(indexstring.equals("")){return flag;}

      // Written in GBK, the same charset the page was read with; FileOutputStream replaces any
      // existing index.html.
      PrintWriter stdOut = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(indexpath+"/index.html"),"GBK")));
      stdOut.println(indexstring);
      stdOut.flush();
      stdOut.close();
      flag=true;
    }catch(Exception e){

    }
    return flag;
  }
  /**
   * 读取页面源码，保留换行
   * @param url String
   * @return String
   */
  public static String getSource(String url){
		String sCurrentLine="";
		String sTotalString="";

		HttpURLConnection l_connection = null;
		BufferedReader l_reader = null;
		try{
			// Any failure from here on is caught, so the caller gets the lines read before it,
			// possibly none.
			URL l_url = new URL(url);
			l_connection =
				(HttpURLConnection) l_url.openConnection();
			l_connection.connect();
			InputStream l_urlStream = l_connection.getInputStream();
			l_reader =
				new BufferedReader(new InputStreamReader(l_urlStream,"GBK"));
			while ((sCurrentLine = l_reader.readLine()) != null) {
				sTotalString += sCurrentLine + "\r\n";
			}

		}
		catch(Exception e){
		}
		finally{
			// Runs on success and failure alike: closing the reader closes the response stream,
			// then disconnect releases the connection.
			if (l_reader != null) { try { l_reader.close(); } catch (Exception e) { } }
			if (l_connection != null) { l_connection.disconnect(); }
		}
		return sTotalString;
	}

  /**
   * Same fetch as getSource, but every space is removed from each line and the lines are joined
   * with no separator; e.g. lines "a b" and " c" give "abc".
   */
  public static String getPageSource(String url){
        String sCurrentLine="";
        String sTotalString="";

        HttpURLConnection l_connection = null;
        BufferedReader l_reader = null;
        try{
          URL l_url = new URL(url);
          l_connection =
            (HttpURLConnection) l_url.openConnection();
          l_connection.connect();
          InputStream l_urlStream = l_connection.getInputStream();
          l_reader =
            new BufferedReader(new InputStreamReader(l_urlStream,"GBK"));
          while ((sCurrentLine = l_reader.readLine()) != null) {
            sTotalString += sCurrentLine.replaceAll(" ","").trim(); //去掉空格符
          }

        }
        catch(Exception e){
        }
        finally{
          if (l_reader != null) { try { l_reader.close(); } catch (Exception e) { } }
          if (l_connection != null) { l_connection.disconnect(); }
        }
        return sTotalString;
  }

	/**
	 * 截取天气发布内容
	 * @param sTotalString String 页面字符串
	 * @param weatherbegin String 开始标记
	 * @param weatherend String 结束标记
	 * @return String
	 */
	public static String operateStr(String sTotalString,String weatherbegin,String weatherend) throws UnsupportedEncodingException{
    int begin=0;
    int end=0;

    // Tags are removed first, so the markers are searched in tag-free text.
    sTotalString=filter(sTotalString);

    if (sTotalString==null||sTotalString.equals("")) return sTotalString ;

    //设置BEGIN
    if (weatherbegin==null||weatherbegin.equals("")){
      begin=0;
    }else{
      // begin is the start of the first begin marker, so that marker stays in the result.
      begin=sTotalString.indexOf(weatherbegin);
    }

    //设置END
    if (weatherend==null||weatherend.equals("")){
      end=sTotalString.length();
    }else{
      // Uses the final end marker and cuts just before it; e.g. "x[a]y[b]z" with markers "[a]" and
      // "[b]" gives "[a]y".
      end=sTotalString.lastIndexOf(weatherend);
    }
    // A marker that is not found gives -1, and substring then throws, as it also does when end
    // comes before begin.
    sTotalString=sTotalString.substring(begin,end);
    return sTotalString;
	}

  /**
   * 去掉http页面HTML全部标记替换为空格
   * @param input String
   * @return String
   */
  public static String filter(String input) {
    if (!hasSpecialChars(input)) {
      return input;
    }
    StringBuffer filtered = new StringBuffer(input.length());
    // j is the index of the latest '<' and k that of the latest '>'. tempk is the '>' already
    // used, so each text run is copied once.
    int i,j=0,k=0;
    int tempk=0;
    String tempinput="";
    for (i = 0; i <= input.length() - 1; i++) {
      char c = input.charAt(i);
      switch (c) {
        case '<':
          j=i;
          break;
        case '>':
          k=i;
          break;
        default:
          filtered.append(c);
      }
      // A '<' after an unused '>' closes a run of text between tags; e.g. "<b>hi</b>" sets k=2,
      // then j=5, and appends "hi ".
      if (k<j && k!=tempk) {
        tempk=k;
        tempinput=tempinput+input.substring(k+1,j)+" ";
      }
    }

    // Only runs between a '>' and a following '<' are returned, each followed by one space. Text
    // before the first tag or after the last '>' is dropped, and input whose only special
    // characters are '"' or '&' gives an empty string.
    return (tempinput);
  }


  /**
   * 判断HTML标记
   * @param input String
   * @return boolean
   */
  public static boolean hasSpecialChars(String input) {
      boolean flag = false;
      // Null or empty input gives false.
      if ((input != null) && (input.length() > 0)) {
          char c;
          for (int i = 0; i <= input.length() - 1; i++) {
              c = input.charAt(i);
              switch (c) {
              case '>':
                  flag = true;
                  break;
              case '<':
                  flag = true;
                  break;
              case '"':
                  flag = true;
                  break;
              case '&':
                  flag = true;
                  break;
              }
          }

      }
      return flag;
  }
}
