package com.valvanex.bizNavigate.util;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * 实现邮件身份验证的Authenticator的扩展类.
 * 注册邮箱账号密码
 * 
 */
public class EmailAuth extends Authenticator {
	/** 存储邮箱用户信息 */
	private String m_username = null;
	/** 存储邮箱用户密码信息 */
	private String m_userpass = null;

	/**
	 * 默认空构造函数，请注意调用setUsername、setUserpass设置用户名密码
	 */
	public EmailAuth() {
		
	}
	
	/**
	 * 初始化对象，使用用户名password构造
	 * @param username 用户名字符串
	 * @param userpass 用户密码字符串
	 */
	public EmailAuth(String username, String userpass){
		super(); //基类的构造函数
		this.setUsername(username);
		this.setUserpass(userpass);
	}
	
	/**
	 * 设置用户名
	 * @param username 用户名字符串
	 */
	public void setUsername(String username){
		this.m_username = username;
	}	

	/**
	 * 设置用户密码password
	 * @param userpass 用户密码字符串
	 */
	public void setUserpass(String userpass){
		this.m_userpass = userpass;
	}
	
	/**
	 * 取得用户信息
	 * @return PasswordAuthentication传递给邮箱用户登录信息，用户名、密码认证类
	 */
	public PasswordAuthentication getPasswordAuthentication(){
		// JavaMail calls this when the SMTP server asks for login. After the no-argument
		// constructor, both values stay null until the setters run.
		return new PasswordAuthentication(this.m_username, this.m_userpass);
	}
}
