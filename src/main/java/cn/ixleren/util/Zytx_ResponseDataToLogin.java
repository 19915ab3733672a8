package cn.ixleren.util;

// Receives the code of a successful login from the login screen.
public interface Zytx_ResponseDataToLogin {
	void setZytx_ResponseDataToLogin(String code);
}
