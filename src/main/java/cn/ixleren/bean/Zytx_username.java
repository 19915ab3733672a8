package cn.ixleren.bean;

// A stored user; the login screen names it only as a type.
public class Zytx_username {
}
