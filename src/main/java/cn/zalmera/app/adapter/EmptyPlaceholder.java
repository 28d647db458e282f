package cn.zalmera.app.adapter;
