/*
 * Sends an SMTP mail with an optional list of file attachments, reading host, sender and login
 * from dbConfig.properties on each send. Callers set recipient, subject and content, queue
 * attachments with attachfile, then call sendMail. sendMail builds a multipart message with the
 * text body first and one part per queued file. Success or failure is reported only through the
 * boolean result.
 */
package com.valvanex.bizNavigate.util;

import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import java.util.Base64;

public class Mailer {
	private String mailhost = "";
	private String from = "";
	private String user = "";
	private String password = "";
	private String filename = "";
	private String to = null;
	private String subject = null;
	private String cc = null;
	private String bcc = null;
	private String content = null;
	private MimeMessage mimeMsg = null;
	private Session session = null;
	/**
	 * File names queued by attachfile; sendMail empties it after building the message.
	 */
	Vector file = new Vector();

	public Mailer() {
	}

	public void attachfile(String fname) {
		file.addElement(fname);
	}

	public boolean sendMail() {
		boolean flag = false;
		try{
			Configuration config = Configuration.getInstance("dbConfig.properties");
		    mailhost = config.getValue("mailhost");
		    from = config.getValue("from");
		    user = config.getValue("Emailuser");
		    password = config.getValue("Emailpassword");
			
			// A per-send copy backed by the system properties, so the host and auth settings stay
			// local to this message.
			Properties props = new Properties(System.getProperties());
			// SMTP 服务器，需要身份验证
			props.put("mail.smtp.host",mailhost);
			props.put("mail.smtp.auth","true");
			
			// --------身份验证设置--------------------------------
			session = Session.getInstance(props,new EmailAuth(user, password));		
			mimeMsg = new MimeMessage(session);
			mimeMsg.setFrom(new InternetAddress(from));
			// The To header is set only when setTo was called. The value may hold several
			// comma-separated addresses, which InternetAddress.parse splits.
			if (to != null) {
				mimeMsg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(
						this.to));
			}
			
			// The subject is encoded as GBK, matching the attachment names below.
			mimeMsg.setSubject(this.subject,"GBK");
			mimeMsg.setSentDate(new Date());			
			BodyPart messageBodyPart = new MimeBodyPart();
			messageBodyPart.setText(this.content);			
			Multipart multipart = new MimeMultipart();
			multipart.addBodyPart(messageBodyPart);			
			Enumeration efile = file.elements();
			while (efile.hasMoreElements()) {
				messageBodyPart = new MimeBodyPart();
				filename = efile.nextElement().toString();
				FileDataSource fds = new FileDataSource(filename);
				messageBodyPart.setDataHandler(new DataHandler(fds));
				Base64.Encoder enc = Base64.getEncoder();
				// Builds an RFC 2047 "B" encoded word labelled GBK so non-ASCII file names
				// survive. The name bytes are taken in GBK to match the label.
				messageBodyPart.setFileName("=?GBK?B?"
					+ enc.encodeToString(fds.getName().getBytes("GBK")) + "?=");			
				multipart.addBodyPart(messageBodyPart);
			}
			// Clearing here lets the same Mailer send again without re-attaching. If an exception
			// is thrown earlier, the queued names remain for the next call.
			file.removeAllElements();
			mimeMsg.setContent(multipart);	
			
			Transport.send(mimeMsg);
			flag = true;
		}catch(Exception e){
			// Every failure, including configuration and SMTP errors, is only printed and turned
			// into false.
			System.out.println("发送邮件异常:"+e.getMessage());
			flag = false;
		}
		return flag;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * Sends a test message using the configured mail account.
	 */
	public static void main(String[] args) {
		Mailer mailer = new Mailer();
		mailer.setTo("tester@mail.example");
		mailer.setContent("测试测试测试测试测试测试测试dddd");
		mailer.setSubject("测试");
		mailer.sendMail();
	}
}
